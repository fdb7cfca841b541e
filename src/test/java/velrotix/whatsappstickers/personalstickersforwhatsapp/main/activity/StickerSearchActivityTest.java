package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;

import app.fragment.DeleteStickerPackFragment;
import app.fragment.ImageListFragment;
import tenor.TenorServer;
import testutil.Device;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivityTest;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage;
import zaltavik.ui.PreferenceUtils;

/**
 * Sticker search: a typed term finds stickers on the GIF service (the local replacement), still
 * and animated ones on their pages, and is kept among the recent searches until they are cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerSearchActivityTest {
    @Test
    public void aTypedTermFindsStickersAndIsKeptUntilClearedFromRecent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        toast.ToastUtils.init(context);
        Device.online(context);
        File folder = Files.createTempDirectory("stickers").toFile();
        // A still sticker (no frame time) and an animated one of one second match "cat".
        TenorActivityTest.gif(new File(folder, "happy-cat.gif"), 0);
        TenorActivityTest.gif(new File(folder, "dancing-cat.gif"), 100);
        TenorActivityTest.gif(new File(folder, "running-dog.gif"), 0);
        // With these the still stickers fill more than one page of 20.
        for (int i = 10; i < 31; i++) TenorActivityTest.gif(new File(folder, "still-cat-" + i + ".gif"), 0);
        TenorServer server = TenorActivityTest.serve(folder);
        StickerSearchActivity activity = Robolectric.buildActivity(StickerSearchActivity.class).setup().get();
        Device.runFor(2);

        // A recommended tag (the service's categories) opens the AI cut-out styles for it.
        androidx.recyclerview.widget.RecyclerView recommend = activity.vb.rvRecommend;
        recommend.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        recommend.layout(0, 0, 1080, recommend.getMeasuredHeight());
        recommend.findViewHolderForAdapterPosition(0).itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent styles = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AIStyleActivity.class.getName(), styles.getComponent().getClassName());
        assertEquals(4, styles.getIntExtra("extra_source_type", 0));

        activity.vb.searchText.setText("cat");
        activity.vb.searchText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Device.runFor(2);

        // The regular page keeps still stickers, the animated page moving ones.
        ImageListFragment regular = (ImageListFragment) activity.pageFragments.get(0);
        ImageListFragment animated = (ImageListFragment) activity.pageFragments.get(1);
        assertTrue(((MergeImage) regular.adapter.getModels().get(0)).getUrl().endsWith("happy-cat.gif"));
        assertTrue(((MergeImage) animated.adapter.getModels().get(0)).getUrl().endsWith("dancing-cat.gif"));
        assertEquals("cat", PreferenceUtils.getPreference("", "recentSearch"));
        // Asked for more as the grid's scroll does: the second page once, then nothing more.
        for (int i = 0; i < 3; i++) {
            regular.search(null, true);
            Device.runFor(1);
        }
        assertEquals(22, regular.adapter.getModels().size());
        assertEquals(22, regular.adapter.getModels().stream().map(image -> ((MergeImage) image).getUrl()).distinct().count());

        activity.vb.ivClear.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DeleteStickerPackFragment question = (DeleteStickerPackFragment) activity.getSupportFragmentManager().findFragmentById(R.id.framelayout_stickerdraw);
        question.requireView().findViewById(R.id.tvPositive).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        assertEquals("", PreferenceUtils.getPreference("", "recentSearch"));
        assertEquals(View.GONE, activity.vb.tvRecent.getVisibility());

        // A result whose download fails (the service gone) shows the error sheet with its retry.
        ImageListFragment.handleImageClick((MergeImage) regular.adapter.getModels().get(0), regular);
        Device.runFor(2);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.root_fragment) instanceof app.cutout.ErrorBottomSheet);
    }

    @Test
    public void reopenedWithRecentSearchesShowsTheirRowsAndRefusesAnEmptyTerm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        toast.ToastUtils.init(context);
        PreferenceUtils.putPreference("cats,,,,cat", "recentSearch");
        StickerSearchActivity activity = Robolectric.buildActivity(StickerSearchActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView recent = activity.vb.rvRecentTags;
        recent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        recent.layout(0, 0, 1080, recent.getMeasuredHeight());
        View row = recent.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("cat", ((android.widget.TextView) row.findViewById(R.id.tv_tag)).getText().toString());
        row.findViewById(R.id.iv_delete).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Only that entry goes, not its letters in another.
        assertEquals("cats", PreferenceUtils.getPreference("", "recentSearch"));

        activity.vb.searchText.setText("  ");
        activity.vb.searchText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.invalid_search), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // A term found inside another entry is a new recent search, put first.
        Device.online(context);
        activity.vb.searchText.setText("cat");
        activity.vb.searchText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cat,,,,cats", PreferenceUtils.getPreference("", "recentSearch"));
    }
}
