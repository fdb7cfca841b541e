package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.model.StickerPack;
import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.sticker.InstallWhatsAppDialog;
import zaltavik.ui.WhatsAppHelper;

/** Adding a pack to WhatsApp from the pack screen. */
@RunWith(RobolectricTestRunner.class)
public class StickerManageActivityTest {
    private Context context;
    private StickerPack pack;

    @Before
    public void makePack() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        WhatsAppHelper.whatsAppType = -1;
        pack = Packs.onDisk(context, "dogs000001", "Dogs", 3);
    }

    private StickerManageActivity openAndTapAdd() {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        StickerManageActivity.start(caller, 0, pack);
        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();
        StickerManageActivity activity = Robolectric.buildActivity(StickerManageActivity.class, started).setup().get();
        activity.findViewById(R.id.ll_add_to_whatsapp).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutWhatsAppTheInstallDialogShows() {
        StickerManageActivity activity = openAndTapAdd();
        boolean shown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            shown |= fragment instanceof InstallWhatsAppDialog;
        }
        assertTrue(shown);
    }

    @Test
    public void withWhatsAppThePackIsOfferedToIt() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        Shadows.shadowOf(context.getPackageManager()).installPackage(whatsApp);

        StickerManageActivity activity = openAndTapAdd();
        ShadowActivity.IntentForResult sent = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(222, sent.requestCode);
        Intent intent = sent.intent;
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        assertEquals("dogs000001", intent.getStringExtra("sticker_pack_id"));
        assertEquals("velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider",
                intent.getStringExtra("sticker_pack_authority"));
    }
}
