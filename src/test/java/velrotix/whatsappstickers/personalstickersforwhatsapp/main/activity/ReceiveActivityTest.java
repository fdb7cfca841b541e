/*
 * Checks what ReceiveActivity does with an import's result. onImportResult is called directly on
 * an activity that is built but never set up. Each IndexedPack pairs a number with a pack: 1 with
 * a pack just written to the cache, 2 with an archive whose pack already exists on disk, and -1
 * with no pack. The tests check which screen is started and which pack the static
 * StickerManageActivity.stickerPack then holds. The first test also reads every imported file back
 * through the sticker content provider, before and after StickerPackManager reloads the packs.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import app.model.IndexedPack;
import app.model.Sticker;
import app.model.StickerPack;
import app.sticker.home.AssetJsonLoader;
import app.ui.base.StickerPackManager;
import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import zaltavik.ui.StickerPackUtil;

/**
 * The import tasks end the process at their checks under Robolectric (no signing certificate, and
 * the licence stand-in refuses), so these tests start from the result an import hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveActivityTest {
    @Test
    public void importedPacksJoinThePacksAreKeptOpenAndReachWhatsApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        for (String id : new String[] {"1700000000", "1700000001"}) {
            // Each pack gets its own directory holding main.png and three WebP stickers. The
            // images are real, so the provider has actual bytes to serve.
            File dir = new File(StickerPackUtil.getStickerDirectory(context, id));
            dir.mkdirs();
            Packs.image(new File(dir, "main.png"), Bitmap.CompressFormat.PNG);
            ArrayList<Sticker> stickers = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                Packs.image(new File(dir, i + ".webp"), Bitmap.CompressFormat.WEBP);
                stickers.add(new Sticker(true, id, i + ".webp"));
            }
            // The name comes from the imported_pack_name string, which the last loop expects to
            // read back as Sticker Pack.
            StickerPack imported = new StickerPack(id, context.getString(R.string.imported_pack_name), false, true, null);
            imported.stickers = stickers;
            // The pack is written to the pack cache before its result is handed over.
            StickerPackUtil.updatePackCache(context, imported);
            // cacheUri is given a value so the check after the result can show that onImportResult
            // clears it.
            AssetJsonLoader.cacheUri = android.net.Uri.fromFile(dir);
            // Built with get() and no setup(), so onCreate never runs and only onImportResult's
            // own work is exercised.
            ReceiveActivity activity = Robolectric.buildActivity(ReceiveActivity.class).get();

            activity.onImportResult(new IndexedPack(1, imported));

            assertNull(AssetJsonLoader.cacheUri);
            Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(StickerManageActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(id, StickerManageActivity.stickerPack.identifier);
        }
        // WhatsApp reads both packs' files at once, and again after the packs are read back.
        for (int reload = 0; reload < 2; reload++) {
            for (String id : new String[] {"1700000000", "1700000001"}) {
                for (String file : new String[] {"main.png", "1.webp", "2.webp", "3.webp"}) {
                    // The stickers_asset path gives the pack id, then the file name.
                    android.net.Uri uri = android.net.Uri.parse("content://velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider/stickers_asset/" + id + "/" + file);
                    try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
                        // The provider must return exactly as many bytes as the file on disk, for
                        // all four files of both packs.
                        assertEquals(new File(StickerPackUtil.getStickerDirectory(context, id), file).length(), in.readAllBytes().length);
                    }
                }
            }
            // Reloading between the two passes checks that the provider still serves both packs
            // after StickerPackManager is rebuilt from storage.
            StickerPackManager.load(context);
        }
        for (StickerPack pack : StickerPackManager.stickerPacks) {
            assertEquals("Sticker Pack", pack.packName);
            assertEquals(3, pack.stickers.size());
        }
        // Two imports give exactly two packs, and the reloads add no duplicates.
        assertEquals(2, StickerPackManager.stickerPacks.size());
    }

    @Test
    public void anArchiveImportedBeforeOpensItsPack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        testutil.Packs.onDisk(context, "1700000000", "Frogs", 3);
        // The Frogs pack already on disk has the id this result points at.
        ReceiveActivity activity = Robolectric.buildActivity(ReceiveActivity.class).get();

        // The zip import's answer for an archive whose id file a pack already holds.
        activity.onImportResult(new IndexedPack(2, new StickerPack("1700000000", "", false, true, null)));
        // Work the result posts to the main looper runs before the started intent is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerManageActivity.class.getName(), opened.getComponent().getClassName());
        // The opened pack is read from disk as Frogs, not taken from the empty name in the result.
        assertEquals("Frogs", StickerManageActivity.stickerPack.packName);
    }

    @Test
    public void aFailedImportShowsTheErrorAndGoesHome() {
        // No providers are created here, since a failed result opens no pack.
        ReceiveActivity activity = Robolectric.buildActivity(ReceiveActivity.class).get();

        // -1 comes with a null pack: the result carries nothing to open.
        activity.onImportResult(new IndexedPack(-1, null));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.store_load_error), ShadowToast.getTextOfLatestToast());
        // After the error toast the activity sends the user to MainActivity.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
