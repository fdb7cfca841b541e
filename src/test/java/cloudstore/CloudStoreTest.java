/*
 * Runs the sticker tab and the AI style screen against a local store server built once per class
 * from a temp folder: a "cats" pack of three WEBP stickers, a "cartoon" style with an icon and six
 * previews, and one font copied from the app's resources. Each test starts a screen, then
 * alternates Device.runFor with checks until the store's lists or downloads arrive, capped by a
 * round count so a missing answer ends in a failed assertion instead of a hang. The started helper
 * consumes intents, so calls to it must follow the action that opens a screen.
 */
package cloudstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.fragment.TabStickerFragment;
import app.model.StickerPack;
import app.model3.FontStickerPackInfo;
import jniutils.ShadowTokenUtils;
import store.StoreServer;
import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentStickerBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AIStyleActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.MainActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import zaltavik.ui.FontManager;

@RunWith(RobolectricTestRunner.class)
// Style archives come through the app's signed client, whose request-key library has a stand-in.
@Config(shadows = ShadowTokenUtils.class, instrumentedPackages = "a.bd.jniutils")
public class CloudStoreTest {
    /**
     * Shared by both tests; started in startServer and stopped in stopServer, so it must be the
     * same instance.
     */
    static StoreServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A fresh folder per run, so files left by earlier runs never reach the store's lists.
        File folder = Files.createTempDirectory("store").toFile();
        File cats = new File(folder, "packs/cats");
        cats.mkdirs();
        // Exactly three stickers, which is why the pack row is later expected to read "3
        // stickers".
        for (int i = 1; i <= 3; i++) Packs.image(new File(cats, i + ".webp"), Bitmap.CompressFormat.WEBP);
        new File(folder, "styles/cartoon").mkdirs();
        Packs.image(new File(folder, "styles/cartoon/icon.png"), Bitmap.CompressFormat.PNG);
        // Six previews, matching the style test's wait for an adapter of exactly six items.
        for (int i = 1; i <= 6; i++) Packs.image(new File(folder, "styles/cartoon/preview" + i + ".webp"), Bitmap.CompressFormat.WEBP);
        new File(folder, "fonts").mkdirs();
        // Copied from the app's font rather than generated, so the downloaded file's length can be
        // compared with this source.
        Files.copy(Paths.get("src/main/res/font/poppins_bold.ttf"), new File(folder, "fonts/hand.ttf").toPath());
        // Only the port of store.base_url is used, so the app's configured store address lands on
        // this server.
        server = new StoreServer(folder, URI.create(System.getProperty("store.base_url")).getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The screen the activity started last, if any, taken off its list. */
    static String started(MainActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started screen, and null once none are left.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theStickerTabLoadsTheStoreAndAStorePackDownloadsIntoAPack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        Device.online(context);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.btnSticker.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The tab fragment is added under its class name as tag; the idle above lets that
        // transaction run first.
        TabStickerFragment tab = (TabStickerFragment) activity.getSupportFragmentManager().findFragmentByTag(TabStickerFragment.class.getName());
        FragmentStickerBinding binding = (FragmentStickerBinding) tab.binding;
        CloudStoreManager store = CloudStoreManager.getInstance();

        // Nothing loaded yet: the blank page's retry asks the store (update check, then its lists).
        assertEquals(View.VISIBLE, binding.layoutNoData.getVisibility());
        binding.btnRetry.performClick();
        // Up to 100 one-second rounds, ending early once all three lists hold items; if one stays
        // empty, the visibility check below fails.
        for (int i = 0; i < 100 && (store.stickerPackItems.isEmpty() || store.fontItems.isEmpty() || store.styleItems.isEmpty()); i++) Device.runFor(1);
        assertEquals(View.VISIBLE, binding.rcvStickerList.getVisibility());
        // Without a real layout pass the RecyclerView binds no rows; a 1080 by 1920 box makes it
        // bind the first ones so findViewById can reach them.
        binding.rcvStickerList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        binding.rcvStickerList.layout(0, 0, 1080, 1920);
        // findViewById returns the first match in child order, here the first pack row.
        TextView name = binding.rcvStickerList.findViewById(R.id.tvPackName);
        assertEquals("cats", name.getText().toString());
        // The count is the store's, before any sticker is downloaded.
        assertEquals("3 stickers", ((TextView) ((View) name.getParent()).findViewById(R.id.tvPackStickerCount)).getText().toString());
        // A pack that arrives later is listed once the list is refreshed.
        StickerPack dogs = store.stickerPackItems.get(0).clone();
        dogs.packName = "dogs";
        dogs.identifier = "dogs";
        tab.adapter.packs.add(dogs);
        tab.adapter.updatePacks();
        // Laid out again so the row for the added pack is bound.
        binding.rcvStickerList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        binding.rcvStickerList.layout(0, 0, 1080, 1920);
        boolean listed = false;
        // Every bound row is scanned, since the new row's position in the list is not fixed.
        for (int i = 0; i < binding.rcvStickerList.getChildCount(); i++) {
            TextView row = binding.rcvStickerList.getChildAt(i).findViewById(R.id.tvPackName);
            listed |= row != null && "dogs".contentEquals(row.getText());
        }
        assertTrue(listed);

        // After the first pack added to WhatsApp the tab lists what to do next, and Close closes it.
        tab.showFeedbackDialog();
        android.app.Dialog help = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView reasons = help.findViewById(R.id.rv_rate);
        // AT_MOST lets the list take its content height, and laying it out at that height binds
        // all four rows.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        reasons.layout(0, 0, 1080, reasons.getMeasuredHeight());
        assertEquals(4, reasons.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.rate_dialog_item_desc_1), ((TextView) reasons.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        help.findViewById(R.id.tv_dialog_close).performClick();
        assertTrue(!help.isShowing());

        // The styles row: a style opens the AI style screen on it.
        binding.rcvStickerList.findViewById(R.id.iv_featured).performClick();
        // peek leaves the intent queued, so started() on the next line can still consume it;
        // swapping the two would leave peek with nothing.
        Intent style = Shadows.shadowOf(activity).peekNextStartedActivity();
        assertEquals(AIStyleActivity.class.getName(), started(activity));
        assertEquals("cartoon", style.getStringExtra("styleId"));

        // Opening a store pack downloads and unzips it, then its screen shows its stickers.
        StickerPack cats = store.stickerPackItems.get(0);
        tab.onPackOpen(cats);
        String screen = null;
        // Each round consumes one started screen, so any other screen started on the way is passed
        // over until the manage screen appears or 30 seconds pass.
        for (int i = 0; i < 30 && !StickerManageActivity.class.getName().equals(screen); i++) {
            Device.runFor(1);
            screen = started(activity);
        }
        assertEquals(StickerManageActivity.class.getName(), screen);
        // The manage screen holds the opened pack in a static field, which is read here.
        assertEquals(3, StickerManageActivity.stickerPack.stickers.size());
        // The third sticker on disk proves the archive was unzipped, not only listed.
        assertTrue(new File(StoragePaths.stickerPackFilePath("cats"), "3.webp").length() > 0);

        // A store font, asked for as the text panel does, is saved under its name and listed.
        FontStickerPackInfo font = (FontStickerPackInfo) store.fontItems.get(0);
        store.download(font, false);
        for (int i = 0; i < 30 && store.fontPacks.isEmpty(); i++) Device.runFor(1);
        // The font is saved in a folder named after it with the "font_" prefix, keeping its file
        // name.
        File file = new File(StoragePaths.fontFilePath("font_hand"), "hand.ttf");
        assertEquals(new File("src/main/res/font/poppins_bold.ttf").length(), file.length());
        // The saved path must appear among the fonts FontManager lists.
        assertTrue(FontManager.getFonts(context).stream().anyMatch(bean -> file.getPath().equals(bean.fontPath)));
    }

    @Test
    public void theStyleScreenShowsAStoreStyleWithItsPreviewsAndNextPicksAPhoto() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        Device.online(context);
        // The styleId extra picks which store style the screen selects.
        Intent intent = new Intent(context, AIStyleActivity.class).putExtra("styleId", "cartoon");
        AIStyleActivity activity = Robolectric.buildActivity(AIStyleActivity.class, intent).setup().get();
        // Waits until Next is enabled, six previews are listed, and the first preview is no longer
        // an empty string.
        for (int i = 0; i < 30 && !(activity.binding.btnNext.isEnabled() && activity.styleContentAdapter.getItemCount() == 6
                && !activity.styleContentAdapter.getItems().get(0).equals("")); i++) Device.runFor(1);

        assertEquals("cartoon", activity.styleList.get(activity.selectedIndex).styleId);
        assertTrue(((String) activity.styleContentAdapter.getItems().get(0)).endsWith(".webp"));
        activity.binding.btnNext.performClick();
        Intent gallery = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(NewGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery is opened with the sticker type value 2 and the style it was started on.
        assertEquals(2, gallery.getIntExtra("SELECT_STICKER_TYPE", 0));
        assertEquals("cartoon", gallery.getStringExtra("styleId"));
    }
}
