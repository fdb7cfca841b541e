/*
 * Robolectric tests for the GIF search screen and the gallery's GIF tab, run against a local
 * TenorServer that serves GIFs written into a temporary folder. Class setup writes three tiny
 * two-frame GIFs, starts the server and publishes its address through the tenor.base_url system
 * property, and serve reuses that port for later classes. Each test opens a fresh activity through
 * open, then polls with the helpers until an adapter fills, a retry button shows or an activity
 * start is recorded; the helpers alternate real sleeps with advancing the paused main looper.
 * Tests that add files or stop the server restore them in finally blocks, since the others expect
 * the three starting GIFs.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.tenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import tenor.TenorServer;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import testutil.Device;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage;

@RunWith(RobolectricTestRunner.class)
public class TenorActivityTest {
    static TenorServer server;
    static File folder;

    /** A 1x1 GIF of two frames, each shown for the given hundredths of a second. */
    public static void gif(File file, int hundredths) throws IOException {
        // Both writes below share these frame bytes; hundredths is cast to one byte, so values
        // above 255 wrap rather than fail.
        byte[] frame = {0x21, (byte) 0xF9, 4, 0, (byte) hundredths, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0};
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0, (byte) 0xff, (byte) 0xff, (byte) 0xff});
            // Writing the same frame twice gives the two frames the Javadoc counts, so a file
            // lasts twice hundredths: 50 gives one second.
            out.write(frame);
            out.write(frame);
            out.write(0x3B);
        }
    }

    @BeforeClass
    public static void startServer() throws IOException {
        // One temporary folder serves the whole class; tests add and delete files in it while the
        // server keeps serving it.
        folder = Files.createTempDirectory("tenor").toFile();
        // Durations of 50, 40 and 10 hundredths give 1 s, 0.8 s and 0.2 s, and the first test's
        // expected count of two depends on these.
        gif(new File(folder, "happy-cat.gif"), 50);
        gif(new File(folder, "running-dog.gif"), 40);
        gif(new File(folder, "blink.gif"), 10);
        server = serve(folder);
    }

    /**
     * Serves a folder as the GIF service. The app reads its address once per test run, so a later
     * test class serves on the port an earlier one gave it.
     */
    public static TenorServer serve(File folder) throws IOException {
        String known = System.getProperty("tenor.base_url");
        // With no address yet the server picks its own port; otherwise it binds the port parsed
        // from the earlier address. Either way the property is rewritten with the new server's
        // address.
        TenorServer server = known == null ? new TenorServer(folder) : new TenorServer(folder, java.net.URI.create(known).getPort());
        System.setProperty("tenor.base_url", server.baseUrl());
        return server;
    }

    @AfterClass
    public static void stopServer() {
        // Only the server stops; the folder and the system property stay, so a later class can
        // reuse the port.
        server.stop();
    }

    static TenorActivity open() throws Exception {
        // Providers are registered on the shared application before each build; setup drives the
        // activity through create, start and resume.
        Device.createProviders(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(TenorActivity.class).setup().get();
    }

    static List<Object> waitForItems(TenorActivity activity, boolean search) throws InterruptedException {
        // search picks the search-result adapter, otherwise the trending one.
        return waitForItems(search ? activity.getSearchResultAdapter() : activity.getTrendingAdapter());
    }

    static List<Object> waitForItems(app.recycler.RecyclerAdapter adapter) throws InterruptedException {
        // Up to 100 rounds, each advancing the main looper's clock by 100 ms and then sleeping 100
        // ms of real time, so about 10 s of real waiting before the AssertionError. The first
        // non-empty list is returned as soon as it appears.
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            List<Object> items = adapter.getItems();
            if (items != null && !items.isEmpty()) return items;
            Thread.sleep(100);
        }
        throw new AssertionError("no items");
    }

    /** The gallery's GIF tab, hosted alone: the gallery's own tab checks the app's signature first (GUIDE.md). */
    static app.tenor.TenorFragment hostFragment(int stickerType) throws Exception {
        // The type goes in under the key SELECT_STICKER_TYPE; tests pass 0 and 1, the latter for
        // an animated sticker.
        app.tenor.TenorFragment fragment = new app.tenor.TenorFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putInt("SELECT_STICKER_TYPE", stickerType);
        fragment.setArguments(arguments);
        // The host is a freshly opened TenorActivity, and commitNow attaches the fragment
        // synchronously, so its binding and adapters exist when this returns.
        open().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static android.content.Intent waitForStartedActivity(android.app.Activity activity) throws InterruptedException {
        android.content.Intent next = null;
        // Gives up after 100 rounds and returns null, so a caller reading the intent fails there
        // if nothing was started.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void theFeaturedGifsShowWhenTheScreenOpens() throws Exception {
        TenorActivity activity = open();

        List<Object> items = waitForItems(activity, false);

        // The 0.2 s GIF is shorter than the half second the list takes.
        assertEquals(2, items.size());
        // Only the URL's ending is checked, since the host and port come from the server.
        assertTrue(((MergeImage) items.get(0)).getUrl().endsWith("/media/happy-cat.gif"));
        // Each cell's loading placeholder gives way to its GIF once loaded.
        androidx.recyclerview.widget.RecyclerView grid = activity.binding.rvTrending;
        // Polls up to 50 times until the first cell's image is visible, forcing a 1080 by 1920
        // layout each round so that first child view exists.
        velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTenorBinding cell = null;
        for (int i = 0; i < 50 && (cell == null || cell.ivPhoto.getVisibility() != android.view.View.VISIBLE); i++) {
            grid.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            cell = velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemTenorBinding.bind(grid.getChildAt(0));
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertEquals(android.view.View.VISIBLE, cell.ivPhoto.getVisibility());
        assertEquals(android.view.View.GONE, cell.flLottie.getVisibility());
    }

    @Test
    public void aTypedTermSearchesTheGifsByTagAndABlankOneSearchesNothing() throws Exception {
        TenorActivity activity = open();
        waitForItems(activity, false);
        android.widget.EditText field = activity.binding.searchTenor.binding.etSearch;

        // A blank term of only spaces, submitted with the search action, must leave the search
        // list null or empty.
        field.setText("   ");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSearchResultAdapter().getItems() == null || activity.getSearchResultAdapter().getItems().isEmpty());

        field.setText("cat");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        List<Object> items = waitForItems(activity, true);

        // Of the three starting files, only happy-cat is expected back for cat.
        assertEquals(1, items.size());
        assertTrue(((MergeImage) items.get(0)).getUrl().endsWith("/media/happy-cat.gif"));
    }

    @Test
    public void aSuggestedTagSearchesItsTermAndScrollingToTheEndLoadsTheNextPage() throws Exception {
        // 21 GIFs tagged dog: one page of 20, then one more.
        File[] dogs = new File[20];
        // Each new file is stored in the array as it is written, so the finally block can delete
        // all twenty.
        for (int i = 0; i < dogs.length; i++) gif(dogs[i] = new File(folder, "dog-" + i + ".gif"), 40);
        try {
            TenorActivity activity = open();
            waitForItems(activity, false);
            androidx.recyclerview.widget.RecyclerView tags = activity.binding.rvCategories;
            int dog = -1;
            // Polls the tag list until its adapter holds an entry whose search term is dog; if
            // none appears, dog stays -1 and the click below fails.
            for (int i = 0; i < 100 && dog < 0; i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                if (tags.getAdapter() != null) {
                    List<Object> names = ((app.recycler.RecyclerAdapter) tags.getAdapter()).getItems();
                    for (int j = 0; names != null && j < names.size(); j++) {
                        if (((velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.CategoriesTag) names.get(j)).getSearchterm().equals("dog")) dog = j;
                    }
                }
            }
            // Scrolling first lays out the tag's row, since findViewHolderForAdapterPosition
            // returns null for a position with no bound view.
            tags.scrollToPosition(dog);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            tags.findViewHolderForAdapterPosition(dog).itemView.performClick();

            List<Object> items = waitForItems(activity, true);
            assertEquals(20, items.size());
            // Scrolling far past the end of the 20 results asks for the next page, and the loop
            // then polls for the 21st item.
            activity.binding.rvSearchResult.scrollBy(0, 100000);
            for (int i = 0; i < 100 && items.size() < 21; i++) {
                Thread.sleep(100);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                items = activity.getSearchResultAdapter().getItems();
            }

            assertEquals(21, items.size());
            // The extra item on the second page is running-dog, after the twenty dog-N files.
            assertTrue(((MergeImage) items.get(20)).getUrl().endsWith("/media/running-dog.gif"));
        } finally {
            // Removing the added files keeps the folder at three GIFs for the other tests, whether
            // or not this one passed.
            for (File file : dogs) file.delete();
        }
    }

    static android.view.View waitShown(android.view.View page) throws InterruptedException {
        // Returns the page's retry button, shown or not, after at most 100 rounds; the caller
        // asserts its visibility.
        android.view.View retry = page.findViewById(R.id.btn_retry);
        for (int i = 0; i < 100 && !retry.isShown(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        return retry;
    }

    @Test
    public void offlineTheListsOfTheScreenAndTheGalleryTabShowTheNoNetworkViewAndRetryLoadsThemOnceBack() throws Exception {
        // The device has no internet (Robolectric's active network lacks it) and the service can't be reached.
        int port = new java.net.URL(server.baseUrl()).getPort();
        // The port is kept before stopping so the restarted server comes back at the address the
        // app already read.
        server.stop();
        TenorActivity activity;
        app.tenor.TenorFragment fragment;
        android.view.View retry;
        android.view.View tabRetry;
        try {
            activity = open();
            retry = waitShown(activity.binding.pageTrending);
            fragment = hostFragment(0);
            tabRetry = waitShown(fragment.getBinding().pageTrending);
        } finally {
            // Restarting in finally keeps the service up for later tests even if opening the
            // screens throws.
            server = new TenorServer(folder, port);
        }

        assertTrue(retry.isShown());
        // The screen and the gallery tab use different error views: ivState with no_networks here,
        // iv_error with icon_no_internet below.
        assertEquals(R.drawable.no_networks, Shadows.shadowOf(((android.widget.ImageView) activity.binding.pageTrending.findViewById(R.id.ivState)).getDrawable()).getCreatedFromResId());
        retry.performClick();
        // A retry click loads the trending list again, now with the two GIFs.
        assertEquals(2, waitForItems(activity, false).size());
        assertTrue(tabRetry.isShown());
        assertEquals(R.mipmap.icon_no_internet, Shadows.shadowOf(((android.widget.ImageView) fragment.getBinding().pageTrending.findViewById(R.id.iv_error)).getDrawable()).getCreatedFromResId());
        tabRetry.performClick();
        assertEquals(2, waitForItems(fragment.getTrendingAdapter()).size());
    }

    @Test
    public void aPickedGifIsDownloadedAndOpensOnTheCropScreen() throws Exception {
        TenorActivity activity = open();
        MergeImage picked = (MergeImage) waitForItems(activity, false).get(0);
        // The device is online: its active network has internet.
        Device.online(activity);

        // onImageSelected is called directly with the first trending item rather than through a
        // cell click.
        TenorActivity.onImageSelected(activity, picked);
        android.content.Intent next = waitForStartedActivity(activity);

        assertEquals(velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity.class.getName(), next.getComponent().getClassName());
        // The downloaded file named by the mediaPath extra must be exactly as long as the item's
        // reported size.
        assertEquals(picked.getSize(), new File(next.getStringExtra("mediaPath")).length());
    }

    @Test
    public void aGifPickedOnTheGalleryTenorTabForAnAnimatedStickerOpensOnTheCropScreen() throws Exception {
        app.tenor.TenorFragment fragment = hostFragment(1);
        TenorActivity host = (TenorActivity) fragment.getActivity();
        Device.online(host);
        List<Object> items = waitForItems(fragment.getTrendingAdapter());
        fragment.getBinding().rvTrending.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The click on the first trending cell must lead to the crop screen being started from the
        // host activity.
        android.content.Intent next = waitForStartedActivity(host);
        assertEquals(velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(((MergeImage) items.get(0)).getSize(), new File(next.getStringExtra("mediaPath")).length());
    }

    @Test
    public void aTermSearchedOnTheGalleryGifTabShowsItsResultsAndClearingItReturnsToTheCategories() throws Exception {
        app.tenor.TenorFragment fragment = hostFragment(0);
        velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTenorBinding binding = fragment.getBinding();

        binding.searchTenor.binding.etSearch.setText("cat");
        binding.searchTenor.binding.etSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        List<Object> items = waitForItems(fragment.getSearchResultAdapter());

        assertEquals(1, items.size());
        assertTrue(((MergeImage) items.get(0)).getUrl().endsWith("/media/happy-cat.gif"));
        assertEquals(android.view.View.VISIBLE, binding.pageSearchResult.getVisibility());
        assertEquals(android.view.View.INVISIBLE, binding.coorCategories.getVisibility());
        binding.searchTenor.binding.ivClear.performClick();
        assertEquals(android.view.View.GONE, binding.pageSearchResult.getVisibility());
        assertEquals(android.view.View.VISIBLE, binding.coorCategories.getVisibility());

        // Typing lists the service's suggestions; a tapped one searches its term.
        binding.searchTenor.binding.etSearch.setText("run");
        // The suggestions for the earlier "cat" may still be listed: wait for those of "run".
        for (int i = 0; i < 50 && !((velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.SearchItem) waitForItems(fragment.autocompleteAdapter).get(0)).getTarget().startsWith("run"); i++) {
            // Each round calls waitForItems again, which advances the looper until the
            // autocomplete list is non-empty.
            Thread.sleep(100);
        }
        // Measuring with at most 800 px of height and laying out creates the first suggestion row
        // so it can be clicked.
        binding.rvAutocomplete.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.AT_MOST));
        binding.rvAutocomplete.layout(0, 0, 1080, binding.rvAutocomplete.getMeasuredHeight());
        binding.rvAutocomplete.getChildAt(0).performClick();
        // Clearing the earlier cat results makes waitForItems wait for the new search instead of
        // returning the old list.
        fragment.getSearchResultAdapter().setItems(null);
        items = waitForItems(fragment.getSearchResultAdapter());
        // The tapped suggestion's term replaces the typed text, so the field reads running rather
        // than run.
        assertEquals("running", binding.searchTenor.binding.etSearch.getText().toString());
        assertTrue(((MergeImage) items.get(0)).getUrl().endsWith("/media/running-dog.gif"));
    }
}
