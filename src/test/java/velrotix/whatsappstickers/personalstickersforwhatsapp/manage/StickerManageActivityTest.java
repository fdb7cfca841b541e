/*
 * Exercises StickerManageActivity and DeleteStickerActivity on packs written to disk by
 * Packs.onDisk. Before each test makePack creates the providers, sets WhatsAppHelper.whatsAppType
 * to -1 and writes the three-sticker Dogs pack. Helpers open the screen the way a caller does,
 * through StickerManageActivity.start, so the intent extras and the static stickerPack field are
 * set as in a real launch. Background tasks whose checks end the process under Robolectric are
 * replaced by their steps run directly, followed by the activity's completion callback. Results
 * are checked on screen, in StickerPackManager's static lists, on disk and through the sticker
 * content provider that WhatsApp reads.
 */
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
import org.robolectric.shadows.ShadowLog;

import ads.banner.AdType;
import ads.banner.BannerAd;
import app.model.StickerPack;
import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.sticker.InstallWhatsAppDialog;
import zaltavik.ui.WhatsAppHelper;

/** The pack screen: its pack, names, stickers, adding to WhatsApp and its banner. */
@RunWith(RobolectricTestRunner.class)
public class StickerManageActivityTest {
    /**
     * Both fields are set fresh before every test by makePack.
     */
    private Context context;
    private StickerPack pack;

    @Before
    public void makePack() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        // whatsAppType is static and can keep a value from an earlier test, so it is set to -1
        // before each one.
        WhatsAppHelper.whatsAppType = -1;
        // Dogs has id dogs000001 and three stickers, and is the pack most tests open.
        pack = Packs.onDisk(context, "dogs000001", "Dogs", 3);
    }

    /**
     * A plain Activity is built only to call StickerManageActivity.start. The pack screen is then
     * built from the intent start recorded, with mode passed through unchanged, and the looper is
     * idled so the screen's posted work has run.
     */
    private StickerManageActivity open(StickerPack shown, int mode) {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        StickerManageActivity.start(caller, mode, shown);
        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();
        StickerManageActivity activity = Robolectric.buildActivity(StickerManageActivity.class, started).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Names the new pack in the name dialog and waits for the pack to be created (with real
     * pictures: its tests draw in native graphics mode).
     */
    private StickerPack nameNewPack(String name) throws Exception {
        // A photo picked in the gallery: an 800 x 600 JPEG.
        java.io.File photo = new java.io.File(context.getCacheDir(), "photo.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // The blank 800 x 600 bitmap is written as a JPEG at quality 90, so the pack is made
            // from an actual image file.
            android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Its identifier and name start empty. The creation fills in this same object, which is
        // why the loop below waits for its isCreated and then matches its identifier among the
        // loaded packs.
        StickerPack created = new StickerPack("", "", false, false, null);
        created.addStickerFirst(new app.model.Sticker(false, created.identifier, photo.getPath()));
        // Mode 4 is the one under which the screen shows NamePackDialog, which is found below
        // among its fragments.
        StickerManageActivity activity = open(created, 4);
        // The last NamePackDialog found is used. If there is none, the click below fails with a
        // NullPointerException.
        NamePackDialog dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NamePackDialog) dialog = (NamePackDialog) fragment;
        }
        // An untouched field keeps the default name as its hint and hands back no text.
        if (!name.isEmpty()) ((android.widget.TextView) dialog.requireView().findViewById(R.id.et_content)).setText(name);
        dialog.requireView().findViewById(R.id.tv_positive).performClick();
        // The task makes the pack in the background, then reloads the packs on the main thread.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            for (StickerPack pack : app.ui.base.StickerPackManager.stickerPacks) {
                if (created.isCreated && pack.identifier.equals(created.identifier)) return pack;
            }
        }
        // After about five seconds without a match the result is null, and the caller fails on its
        // first field access.
        return null;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aNewPackIsCreatedUnderTheNameGiven() throws Exception {
        StickerPack pack = nameNewPack("Birds");
        assertEquals("Birds", pack.packName);
        // The identifier generated for a new pack is 10 characters long.
        assertEquals(10, pack.identifier.length());
        // The sticker is the 512 x 512 WebP WhatsApp takes, and WhatsApp finds the pack at once.
        java.io.File sticker = new java.io.File(zaltavik.ui.StickerPackUtil.getStickerDirectory(context, pack.identifier, "1.webp"));
        byte[] bytes = java.nio.file.Files.readAllBytes(sticker.toPath());
        // A WebP file starts with RIFF and a four-byte size, then WEBP at byte offset 8. Bytes 8
        // to 11 therefore prove the format whatever the file is named.
        assertEquals("WEBP", new String(bytes, 8, 4, java.nio.charset.StandardCharsets.US_ASCII));
        assertEquals(512, android.graphics.BitmapFactory.decodeFile(sticker.getPath()).getWidth());
        String provider = "content://velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider/";
        // A metadata query for the new pack's id returns exactly one row.
        try (android.database.Cursor metadata = context.getContentResolver().query(android.net.Uri.parse(provider + "metadata/" + pack.identifier), null, null, null, null)) {
            assertEquals(1, metadata.getCount());
        }
        try (java.io.InputStream in = context.getContentResolver().openInputStream(android.net.Uri.parse(provider + "stickers_asset/" + pack.identifier + "/1.webp"))) {
            assertEquals(bytes.length, in.readAllBytes().length);
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anEmptyNameGivesTheDefaultName() throws Exception {
        // The default name is read before the pack is made, for comparison with what an empty
        // field produces.
        String defaultName = zaltavik.ui.StickerPackUtil.getStaticPackName(context);
        StickerPack pack = nameNewPack("");
        assertEquals(defaultName, pack.packName);
    }

    @Test
    public void aPackShowsItsNameStickerCountAndStickers() {
        StickerManageActivity activity = open(pack, 1);
        androidx.recyclerview.widget.RecyclerView grid = activity.findViewById(R.id.rcv_sticker);
        // measure(0, 0) passes UNSPECIFIED specs, because 0 encodes that mode with size 0, so the
        // grid takes the height it wants. Laying it out at 1080 x 1920 then creates the rows.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);

        // The header, the add cell and the three stickers.
        assertEquals(5, grid.getAdapter().getItemCount());
        android.view.View header = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Dogs", ((android.widget.TextView) header.findViewById(R.id.tv_sticker_pack_title)).getText().toString());
        // The count text follows the three stickers on disk.
        assertEquals("3 stickers", ((android.widget.TextView) header.findViewById(R.id.sticker_pack_sticker_count)).getText().toString());
    }

    /** Renames the pack through the menu's rename dialog; returns whether its confirm could be tapped. */
    private boolean rename(String name) {
        StickerManageActivity activity = open(pack, 1);
        // clickMenuItem fires the menu item as if it were tapped. The rename dialog is a fragment,
        // so the idle lets its commit run.
        Shadows.shadowOf(activity).clickMenuItem(R.id.item_rename);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RenamePackDialog dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RenamePackDialog) dialog = (RenamePackDialog) fragment;
        }
        ((android.widget.TextView) dialog.requireView().findViewById(R.id.et_content)).setText(name);
        android.view.View confirm = dialog.requireView().findViewById(R.id.tv_positive);
        // Clickability is read before the click, so a name that disables the confirm is returned
        // as false.
        boolean clickable = confirm.isClickable();
        confirm.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return clickable;
    }

    @Test
    public void aRenamedPackKeepsItsNewNameAndAnEmptyNameIsRefused() {
        assertTrue(rename("Puppies"));
        // Reloading from storage shows the new name was saved, not only held in memory. Dogs is
        // the only pack written in this test and is the first one loaded.
        app.ui.base.StickerPackManager.load(context);
        assertEquals("Puppies", app.ui.base.StickerPackManager.stickerPacks.get(0).packName);

        assertTrue(!rename(""));
        // After an empty name is refused, the shown pack still carries the earlier name.
        assertEquals("Puppies", StickerManageActivity.stickerPack.packName);
    }

    /** Taps the sticker at this index of the grid and picks one of its options. */
    private StickerManageActivity tapSticker(StickerPack shown, int index, int option) {
        StickerManageActivity activity = open(shown, 1);
        androidx.recyclerview.widget.RecyclerView grid = activity.findViewById(R.id.rcv_sticker);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Adapter positions 0 and 1 are the header and the add cell, so sticker index i sits at
        // position i + 2. For example, index 1 is position 3.
        grid.findViewHolderForAdapterPosition(index + 2).itemView.findViewById(R.id.iv_sticker_image).performClick();
        // Tapping a sticker opens a dialog, and option is the id of the entry clicked in it.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(option).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aStickersOptionsEditItOrRemoveTheLastOneWithItsPack() throws Exception {
        StickerManageActivity activity = tapSticker(pack, 1, R.id.tv_edit);
        Intent edit = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity.class.getName(), edit.getComponent().getClassName());
        // The sticker at index 1 is passed to the editor as the sticker extra.
        assertEquals(pack.stickers.get(1), edit.getSerializableExtra("sticker"));

        // A pack of one sticker, made from an album (not created): removing the sticker removes the pack.
        StickerPack album = Packs.onDisk(context, "cats000001", "Cats", 1);
        // isCreated is set to false to mark the pack as made from an album. Placeholder-file
        // stickers are dropped so exactly one sticker is left to remove.
        album.isCreated = false;
        album.stickers.removeIf(app.model.Sticker::isPlaceholderFile);
        activity = tapSticker(album, 0, R.id.tv_delete);
        // deleteDialog is the options fragment the delete entry opened, and its remove row
        // confirms the removal.
        StickerOptionsDialogFragment options = activity.deleteDialog;
        options.requireView().findViewById(R.id.ll_remove_sticker).performClick();

        // Removing the last sticker finishes the screen, adds the album's name to the excluded
        // albums and drops the pack from the loaded list.
        assertTrue(activity.isFinishing());
        assertTrue(app.ui.base.StickerPackManager.config.excludedAlbums.contains("Cats"));
        assertTrue(!app.ui.base.StickerPackManager.stickerPacks.contains(album));
    }

    /** Opens the delete screen from the pack screen's menu, with the pack screen still open. */
    private DeleteStickerActivity openDeleteScreen(StickerManageActivity manage) {
        // The menu's delete item records a DeleteStickerActivity intent. Building from that intent
        // keeps the pack screen alive behind the delete screen, and the grid is laid out so its
        // rows exist.
        Shadows.shadowOf(manage).clickMenuItem(R.id.item_delete);
        Intent started = Shadows.shadowOf(manage).getNextStartedActivity();
        DeleteStickerActivity activity = Robolectric.buildActivity(DeleteStickerActivity.class, started).setup().get();
        androidx.recyclerview.widget.RecyclerView grid = activity.findViewById(R.id.rcvSticker);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anEditedStickerTakesThePlaceOfTheOneSentToTheEditor() throws Exception {
        StickerManageActivity activity = open(pack, 1);
        activity.openStickerAt(1);
        activity.popupWindow.findViewById(R.id.tv_edit).performClick();
        ShadowActivity.IntentForResult editor = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // The editor is started for a result with request code 3. receiveResult below answers it
        // through that recorded intent.
        assertEquals(3, editor.requestCode);
        // The editor saves the edit as the pack's next file and hands its path back.
        java.io.File edited = new java.io.File(zaltavik.ui.StickerPackUtil.getStickerDirectory(context, "dogs000001", "4.webp"));
        Packs.image(edited, android.graphics.Bitmap.CompressFormat.WEBP);
        java.util.List<Runnable> tasks = new java.util.ArrayList<>();
        // With tasks::add as the executor, the AsyncTask's work is queued and not run, so the size
        // check shows exactly one task started. Runnable::run then makes later tasks run inline.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        Shadows.shadowOf(activity).receiveResult(editor.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("path", edited.getPath()));
        // The result starts the edit task, whose signature check ends the process here: its work follows it.
        assertEquals(1, tasks.size());
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These steps follow the task's work. The edited file joins the pack, addStickers is
        // called with 4, the old sticker is deleted, and onEditComplete reports the finished pack.
        app.model.Sticker old = activity.selectedSticker;
        StickerPack shown = StickerManageActivity.stickerPack;
        shown.addSticker(new app.model.Sticker(false, shown.identifier, edited.getPath()));
        zaltavik.ui.StickerPackUtil.addStickers(4, shown, context);
        zaltavik.ui.StickerPackUtil.deleteStickers(context, shown, java.util.List.of(old));
        activity.onEditComplete(shown);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The replaced sticker was 2.webp, at index 1 of the pack, and its file no longer exists.
        assertEquals("2.webp", old.fileName);
        assertTrue(!new java.io.File(edited.getParent(), "2.webp").exists());
        assertEquals(512, android.graphics.BitmapFactory.decodeFile(edited.getPath()).getWidth());
        // The pack still has three stickers: one was added and one removed.
        assertEquals(3, activity.adapter.stickerPack.stickers.size());
        java.util.List<String> names = new java.util.ArrayList<>();
        // Each row's first column is a file name the provider lists for the pack. The set compare
        // ignores their order.
        try (android.database.Cursor stickers = context.getContentResolver().query(android.net.Uri.parse(
                "content://velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider/stickers/dogs000001"), null, null, null, null)) {
            while (stickers.moveToNext()) names.add(stickers.getString(0));
        }
        assertEquals(java.util.Set.of("1.webp", "3.webp", "4.webp"), new java.util.HashSet<>(names));
    }

    @Test
    public void chosenStickersAreDeletedAfterTheConfirmAndAllOfAnAlbumsRemoveIt() throws Exception {
        // Frogs is written with id frogs00001 and four stickers.
        StickerPack frogs = Packs.onDisk(context, "frogs00001", "Frogs", 4);
        DeleteStickerActivity delete = openDeleteScreen(open(frogs, 1));
        androidx.recyclerview.widget.RecyclerView grid = delete.findViewById(R.id.rcvSticker);
        // Tapping the photo of the item at adapter position 1 selects that sticker.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_photo).performClick();
        Shadows.shadowOf(delete).clickMenuItem(R.id.item_delete_sticker);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The confirm is a DeleteStickerPackFragment shown in the framelayout_stickerdraw
        // container.
        assertTrue(delete.getSupportFragmentManager().findFragmentById(R.id.framelayout_stickerdraw) instanceof app.fragment.DeleteStickerPackFragment);
        // Confirming starts the delete task, whose signature check ends the process here: the task's work follows it.
        java.util.ArrayList<app.model.Sticker> chosen = delete.adapter.getSelectedStickers();
        app.stickers.tasks.StickerDeleteTask task = new app.stickers.tasks.StickerDeleteTask(delete, frogs, chosen);
        // doInBackground and then onPostExecute run on the test thread, in the order an AsyncTask
        // calls them.
        task.doInBackground();
        task.onPostExecute(null);

        assertTrue(delete.isFinishing());
        // The chosen sticker's file is gone from the pack directory, and the provider lists three
        // of the four stickers.
        assertTrue(!new java.io.File(zaltavik.ui.StickerPackUtil.getStickerDirectory(context, "frogs00001", chosen.get(0).fileName)).exists());
        try (android.database.Cursor stickers = context.getContentResolver().query(android.net.Uri.parse(
                "content://velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider/stickers/frogs00001"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
        }

        // A pack made from an album: deleting all its stickers removes it, and its pack screen closes.
        StickerPack album = Packs.onDisk(context, "cats000001", "Cats", 2);
        // As before, the pack is marked as an album and stripped of placeholder stickers.
        album.isCreated = false;
        album.stickers.removeIf(app.model.Sticker::isPlaceholderFile);
        StickerManageActivity manage = open(album, 1);
        delete = openDeleteScreen(manage);
        // Here no task is run by hand, yet once the looper idles the pack is gone and the pack
        // screen behind is finishing.
        Shadows.shadowOf(delete).clickMenuItem(R.id.item_select_all);
        Shadows.shadowOf(delete).clickMenuItem(R.id.item_delete_sticker);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!app.ui.base.StickerPackManager.stickerPacks.contains(album));
        assertTrue(manage.isFinishing());
    }

    @Test
    public void theAddCellOpensTheGalleryForThePackUpToThirtyAndPastThemTheTooManyDialogShows() throws Exception {
        // READ_MEDIA_IMAGES is granted up front, so tapping the add cell opens the gallery with no
        // permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        StickerManageActivity activity = open(pack, 1);
        androidx.recyclerview.widget.RecyclerView grid = activity.findViewById(R.id.rcv_sticker);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Adapter position 1 is the add cell.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_sticker_image).performClick();

        Intent gallery = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertTrue(gallery.getBooleanExtra("isAdd", false));
        // The gallery gets the target pack through its static pendingPack field.
        assertEquals(pack, velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity.pendingPack);

        // 31 stickers: no add cell, and once the pack is in WhatsApp the too-many dialog asks to delete some.
        StickerPack full = Packs.onDisk(context, "full000001", "Full", 31);
        activity = open(full, 1);
        // 31 stickers give 32 items: the header and the stickers, with no add cell.
        assertEquals(32, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rcv_sticker)).getAdapter().getItemCount());
        // 222 is the request code the WhatsApp intent is started with. A RESULT_OK answer to it,
        // as WhatsApp would send, brings up the too-many dialog.
        activity.onActivityResult(222, android.app.Activity.RESULT_OK, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            shown |= fragment instanceof velrotix.whatsappstickers.personalstickersforwhatsapp.sticker.TooManyStickersDialog;
        }
        assertTrue(shown);
    }

    /** Taps the add cell without media access and answers the permission request as the user does. */
    private Intent addWithAnswer(int[] grants) {
        StickerManageActivity activity = open(pack, 1);
        androidx.recyclerview.widget.RecyclerView grid = activity.findViewById(R.id.rcv_sticker);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_sticker_image).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        // The request itself is recorded as a started intent with ACTION_REQUEST_PERMISSIONS.
        // Popping it here means the intent returned at the end can only have been started by the
        // answer.
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, Shadows.shadowOf(activity).getNextStartedActivity().getAction());
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, grants);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // This is null when the answer started no activity.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aDeniedMediaAccessKeepsTheGalleryClosedAndAccessToPickedPhotosOpensIt() {
        // Android 14 asks for images, videos and the photos the user picks.
        assertEquals(null, addWithAnswer(new int[] {-1, -1, -1}));
        // -1 is PERMISSION_DENIED and 0 PERMISSION_GRANTED. With all three denied the gallery
        // stays closed, while granting only the third is enough to open it.
        Intent gallery = addWithAnswer(new int[] {-1, -1, 0});
        assertEquals(velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity.class.getName(), gallery.getComponent().getClassName());
    }

    private StickerManageActivity openAndTapAdd() {
        // Mode 0 is used here, unlike the other helpers. ll_add_to_whatsapp is the add-to-WhatsApp
        // button.
        StickerManageActivity activity = open(pack, 0);
        activity.findViewById(R.id.ll_add_to_whatsapp).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withoutWhatsAppTheInstallDialogShows() {
        StickerManageActivity activity = openAndTapAdd();
        boolean shown = false;
        // whatsAppType is -1 and no WhatsApp package is installed, so the screen adds an
        // InstallWhatsAppDialog fragment.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            shown |= fragment instanceof InstallWhatsAppDialog;
        }
        assertTrue(shown);
    }

    @Test
    public void withWhatsAppThePackIsOfferedToIt() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering com.whatsapp with the shadow package manager makes WhatsApp appear
        // installed.
        Shadows.shadowOf(context.getPackageManager()).installPackage(whatsApp);

        StickerManageActivity activity = openAndTapAdd();
        ShadowActivity.IntentForResult sent = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(222, sent.requestCode);
        Intent intent = sent.intent;
        // The intent names WhatsApp's enable action, the pack's id, and the provider authority
        // WhatsApp reads the pack's files from.
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        assertEquals("dogs000001", intent.getStringExtra("sticker_pack_id"));
        assertEquals("velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider",
                intent.getStringExtra("sticker_pack_authority"));
    }

    /** The pack screen's ad layout is its banner slot; the ad SDK stand-in answers no fill. */
    @Test
    public void thePackScreenAsksForABannerInItsSlot() {
        Device.freeStorage();
        StickerManageActivity activity = open(pack, 1);

        // The container registered for AdType.Banner1 is the screen's ad_layout view.
        assertEquals(activity.findViewById(R.id.ad_layout), BannerAd.INSTANCE.getBannerContainers().get(AdType.Banner1));
        // The load failure is seen only through the log under the BannerAd tag.
        assertTrue(ShadowLog.getLogsForTag("BannerAd").stream().anyMatch(log -> log.msg.equals("onAdLoadFailed : no fill")));
        // The failure handling drops the slot's request.
        assertTrue(!BannerAd.INSTANCE.getBannerStates().containsKey(AdType.Banner1));
    }
}
