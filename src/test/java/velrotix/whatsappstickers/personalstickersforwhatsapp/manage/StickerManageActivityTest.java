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

    private StickerManageActivity open(StickerPack shown, int mode) {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        StickerManageActivity.start(caller, mode, shown);
        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();
        StickerManageActivity activity = Robolectric.buildActivity(StickerManageActivity.class, started).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Names the new pack in the name dialog and waits for the pack to be created. */
    private StickerPack nameNewPack(String name) throws Exception {
        java.io.File photo = new java.io.File(context.getCacheDir(), "photo.webp");
        Packs.image(photo, android.graphics.Bitmap.CompressFormat.WEBP);
        StickerPack created = new StickerPack("", "", false, false, null);
        created.addStickerFirst(new app.model.Sticker(false, created.identifier, photo.getPath()));
        StickerManageActivity activity = open(created, 4);
        NamePackDialog dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NamePackDialog) dialog = (NamePackDialog) fragment;
        }
        ((android.widget.TextView) dialog.requireView().findViewById(R.id.et_content)).setText(name);
        dialog.requireView().findViewById(R.id.tv_positive).performClick();
        for (int i = 0; i < 100 && !created.isCreated; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        app.ui.base.StickerPackManager.load(context);
        for (StickerPack pack : app.ui.base.StickerPackManager.stickerPacks) {
            if (pack.identifier.equals(created.identifier)) return pack;
        }
        return null;
    }

    @Test
    public void aNewPackIsCreatedUnderTheNameGiven() throws Exception {
        StickerPack pack = nameNewPack("Birds");
        assertEquals("Birds", pack.packName);
        assertEquals(10, pack.identifier.length());
    }

    @Test
    public void anEmptyNameGivesTheDefaultName() throws Exception {
        String defaultName = zaltavik.ui.StickerPackUtil.getStaticPackName(context);
        StickerPack pack = nameNewPack("  ");
        assertEquals(defaultName, pack.packName);
    }

    private StickerManageActivity openAndTapAdd() {
        StickerManageActivity activity = open(pack, 0);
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
