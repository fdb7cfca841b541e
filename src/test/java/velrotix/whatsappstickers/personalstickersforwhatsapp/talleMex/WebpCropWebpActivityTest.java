package velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.sticker.manage.ConfirmDialogFragment;
import sticker.render.CircleFilter;
import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivityTest;

/**
 * The animated sticker's crop and edit screens on a two-frame GIF. The GL view is a stand-in that
 * draws nothing, so no frame reaches the recorder: the export starts and stays at its first step.
 */
@RunWith(RobolectricTestRunner.class)
public class WebpCropWebpActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
    }

    /** The crop screen on a GIF of two frames, each shown this many hundredths of a second. */
    private WebpCropWebpActivity crop(int hundredths) throws Exception {
        File gif = new File(context.getCacheDir(), "clip" + hundredths + ".gif");
        TenorActivityTest.gif(gif, hundredths);
        Intent intent = new Intent(context, WebpCropWebpActivity.class).putExtra("mediaPath", gif.getPath());
        WebpCropWebpActivity crop = Robolectric.buildActivity(WebpCropWebpActivity.class, intent).setup().get();
        // The range slider shows once the clip's thumbnails are made.
        for (int i = 0; i < 10 && crop.binding.rangeDoubleSliderView.getVisibility() != View.VISIBLE; i++) Device.runFor(1);
        return crop;
    }

    @Test
    public void aClipIsCroppedToTheShapeChosenAndNextStartsItsExport() throws Exception {
        WebpCropWebpActivity crop = crop(250);
        assertEquals(View.VISIBLE, crop.binding.rangeDoubleSliderView.getVisibility());
        assertEquals(View.VISIBLE, crop.binding.cropOverlayView.getVisibility());

        crop.binding.filterView.findViewById(R.id.blurShapeLayout).performClick();
        Device.runFor(1);
        assertTrue(crop.binding.cropGlView.getFilter().stream().anyMatch(filter -> filter instanceof CircleFilter));

        crop.binding.appToolbar.findViewById(R.id.tvRight).performClick();
        Device.runFor(1);
        assertTrue(crop.isExporting);
        assertTrue(crop.resultPath.endsWith(".webp"));
        assertEquals(View.GONE, crop.binding.cropOverlayView.getVisibility());
        assertEquals(512, crop.getRecorder().width);
    }

    @Test
    public void aClipUnderHalfASecondIsRefused() throws Exception {
        WebpCropWebpActivity crop = crop(10);
        ConfirmDialogFragment dialog = null;
        for (Fragment fragment : crop.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialogFragment) dialog = (ConfirmDialogFragment) fragment;
        }
        assertEquals(context.getString(R.string.video_to_short), dialog.titleView.getText().toString());
    }

    /**
     * The edit screen: its sticker and text panels check the app's signature when their views are
     * made, so the test hands it a sticker as the sticker panel does (its pick callback). With the
     * GL stand-in the sticker gets no size on screen and can't be touched to move, flip or delete it.
     */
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
