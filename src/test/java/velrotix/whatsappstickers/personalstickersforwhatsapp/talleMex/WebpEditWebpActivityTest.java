package velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivityTest;

/**
 * The animated sticker's edit screen on a clip. Its sticker and text panels check the app's
 * signature when their views are made, so the test hands the screen a sticker as the sticker panel
 * does (its pick callback). The GL view is a stand-in that draws nothing, so the sticker gets no
 * size on screen and can't be touched to move, flip or delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebpEditWebpActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
    }

    @Test
    public void aPickedStickerIsPlacedOnTheClipAndSelected() throws Exception {
        File clip = new File(context.getCacheDir(), "clip.gif");
        TenorActivityTest.gif(clip, 250);
        File sticker = new File(context.getCacheDir(), "sticker.png");
        Packs.image(sticker, Bitmap.CompressFormat.PNG);
        Intent intent = new Intent(context, WebpEditWebpActivity.class).putExtra("webpPath", clip.getPath());
        WebpEditWebpActivity edit = Robolectric.buildActivity(WebpEditWebpActivity.class, intent).setup().get();
        Device.runFor(1);
        edit.onStickerSelected(Uri.fromFile(sticker));
        Device.runFor(1);
        assertEquals(1, edit.binding.editSticker.stickers.size());
        assertEquals(edit.binding.editSticker.stickers.get(0), edit.binding.editSticker.getHandlingSticker());
        assertTrue(edit.binding.webpSurfaceView.getFilter().contains(edit.binding.editSticker.stickers.get(0)));
    }
}
