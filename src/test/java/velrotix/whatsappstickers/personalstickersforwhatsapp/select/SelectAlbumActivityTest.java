/*
 * Drives the album list through the albums the load task would return, laying the RecyclerView out
 * so its rows exist, then clicking a row. In feedback mode the photo picker is started for a
 * result, and a replayed result is passed back as the album list finishes. In import mode the
 * picker is started plainly; its Next and the album list's own Next build
 * StickerManageActivity.stickerPack from the photos held in the static DialogQueue.dialogs map.
 * The third test sets up PhotoSelectAdapter by hand with the size limit on and reads the toast
 * shown for a refused photo. These tests share static state through DialogQueue.dialogs,
 * StickerManageActivity.stickerPack and FeedbackActivity.selectedPhotos.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.model.AlbumModel;
import testutil.Device;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/**
 * Picking photos for feedback: the album list opens an album's photo picker and hands the picked
 * paths back to its caller. The album load task and the photo picker check the app's signature
 * first (they end the process here), so the test starts from the albums the task hands back and
 * answers as the picker does.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectAlbumActivityTest {
    @Test
    public void anAlbumOpensItsPickerAndThePickedPhotosGoBack() throws Exception {
        Device.createProviders(RuntimeEnvironment.getApplication());
        // The isFeedBack extra selects the mode in which the picker is started for a result; the
        // import test leaves it out.
        Intent feedback = new Intent(RuntimeEnvironment.getApplication(), SelectAlbumActivity.class).putExtra("isFeedBack", true);
        SelectAlbumActivity albums = Robolectric.buildActivity(SelectAlbumActivity.class, feedback).create().start().get();
        AlbumModel cats = new AlbumModel("Cats", "/photos/Cats/1.jpg");
        // A photoCount of 2 gives the "2 photos" subtext checked below; the Dogs album keeps its
        // default.
        cats.photoCount = 2;
        albums.onMediaLoaded(new ArrayList<>(Arrays.asList(cats, new AlbumModel("Dogs", "/photos/Dogs/3.jpg"))));

        RecyclerView list = albums.findViewById(R.id.rcvAlbum);
        // Without measuring and laying out the list it binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2 photos", ((TextView) first.findViewById(R.id.activity_albums_cell_subtext)).getText().toString());
        first.performClick();

        // In feedback mode the row click records a start for a result, not a plain start.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(albums).getNextStartedActivityForResult();
        assertEquals(SelectPhotoActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("Cats", picker.intent.getStringExtra("mSelectAlbumName"));
        // receiveResult below matches the result to this launch by its intent, so the result
        // reaches the handler for this request code.
        assertEquals(12288, picker.requestCode);
        // The result carries the picked paths under "filePathList".
        Intent picked = new Intent().putExtra("filePathList", new ArrayList<>(Arrays.asList("/photos/Cats/1.jpg")));
        // RESULT_OK with picks makes the album list finish and pass the same intent on as its own
        // result.
        Shadows.shadowOf(albums).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        assertTrue(albums.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(albums).getResultCode());
        assertEquals(picked, Shadows.shadowOf(albums).getResultIntent());
    }

    @Test
    public void forImportAnAlbumOpensThePickerOnItWhoseNextHandsThePicksToThePack() throws Exception {
        Device.createProviders(RuntimeEnvironment.getApplication());
        // No extras, so import mode: the row click below starts the picker plainly.
        SelectAlbumActivity albums = Robolectric.buildActivity(SelectAlbumActivity.class).create().start().get();
        albums.onMediaLoaded(new ArrayList<>(Arrays.asList(new AlbumModel("Cats", "/photos/Cats/1.jpg"))));
        RecyclerView list = albums.findViewById(R.id.rcvAlbum);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent picker = Shadows.shadowOf(albums).getNextStartedActivity();
        assertEquals(SelectPhotoActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("Cats", picker.getStringExtra("mSelectAlbumName"));
        // The picker checks the app's signature as it starts; its Next works on the picks it holds.
        SelectPhotoActivity photos = Robolectric.buildActivity(SelectPhotoActivity.class, picker).get();
        app.ui.DialogQueue.getInstance();
        // Two photos keyed 1 and 2 are the picks; Next turns them into the two stickers checked
        // below.
        for (int i = 1; i <= 2; i++) app.ui.DialogQueue.dialogs.put(i, new app.model.PhotoModel(i, "Cats", "/photos/Cats/" + i + ".jpg", 1000, 0, 0));
        photos.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_next));

        assertEquals(2, velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity.stickerPack.stickers.size());
        // The picker's Next also closes the album list under it.
        assertTrue(albums.isFinishing());

        // The album list's own Next, shown for two picks, hands them to a pack the same way.
        SelectAlbumActivity again = Robolectric.buildActivity(SelectAlbumActivity.class).create().start().get();
        // Photos keyed 3 and 4 are added; the first sticker of the new pack is expected to come
        // from 4.jpg.
        for (int i = 3; i <= 4; i++) app.ui.DialogQueue.dialogs.put(i, new app.model.PhotoModel(i, "Cats", "/photos/Cats/" + i + ".jpg", 1000, 0, 0));
        again.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_next));
        assertEquals("/photos/Cats/4.jpg", velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity.stickerPack.stickers.get(0).filePath);
        assertTrue(again.isFinishing());
    }

    @Test
    public void theFeedbackPickerRefusesAPhotoPastTheSizeLimit() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Initialised before the click, since the refusal is reported through a toast.
        toast.ToastUtils.init(context);
        // The photo picker sets its adapter up this way behind its signature check.
        PhotoSelectAdapter adapter = new PhotoSelectAdapter();
        adapter.context = context;
        adapter.inflater = android.view.LayoutInflater.from(context);
        // limitSize turns the size check on, as it is for feedback.
        adapter.limitSize = true;
        // The attached photo is 20 MiB (20971520 bytes); with it in
        // FeedbackActivity.selectedPhotos, the 3 MiB item (3145728 bytes) is expected to be
        // refused.
        app.model.PhotoModel attached = new app.model.PhotoModel(1, "Cats", "/photos/Cats/1.jpg", 20 * 1024 * 1024, 0, 0);
        velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.FeedbackActivity.selectedPhotos = new ArrayList<>(Arrays.asList(attached));
        adapter.items = Arrays.asList(new app.model.PhotoModel(2, "Cats", "/photos/Cats/2.jpg", 3 * 1024 * 1024, 0, 0));
        // The adapter needs a laid-out RecyclerView with a layout manager before holder 0 can be
        // fetched.
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        grid.setAdapter(adapter);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);

        // The click goes to the thumbnail view inside the row, not to the row itself.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo_select_item_thumbnail).performClick();
        // Runs pending main-thread work so the toast is shown before it is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(context.getString(R.string.feedback_photos_too_large), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
