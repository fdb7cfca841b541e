package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import util.CameraType;
import app.repository.PhotoFolder;
import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import zaltavik.ui.CameraUtils;

/**
 * The gallery's photos and albums, read from the device's media store (the stand-in over a
 * folder), and a camera shot joining them. The gallery screen's fragment checks the app's
 * signature when its view is made, so this starts behind it, at the view model the fragment shows
 * and the camera contract it launches.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryViewModelTest {
    private Context context;
    private File photos;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        photos = Files.createTempDirectory("photos").toFile();
        Device.mediaStore(photos.getPath());
    }

    /** The album names and photo counts the gallery offers, "all photos" first. */
    private List<String> albums() throws InterruptedException {
        GalleryViewModel gallery = new GalleryViewModel();
        // The gallery's fragment sets the kind of camera tile before it loads.
        gallery.cameraType = CameraType.PHOTO;
        gallery.refreshMedia();
        // The folders come first, then the portraits of the first one.
        for (int i = 0; i < 20 || (i < 50 && gallery.folders.getValue() == null); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(context.getString(R.string.gallery_all_photos), gallery.folders.getValue().name);
        List<String> albums = new ArrayList<>();
        for (PhotoFolder folder : gallery.getVisibleFolders()) albums.add(folder.name + " " + folder.photos.size());
        return albums;
    }

    @Test
    public void theGalleryListsAllPhotosAndItsAlbums() throws Exception {
        String[] names = {"Cats/1.jpg", "Cats/2.png", "Dogs/3.jpg"};
        for (int i = 0; i < names.length; i++) {
            File photo = new File(photos, names[i]);
            photo.getParentFile().mkdirs();
            Packs.image(photo, names[i].endsWith("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
            // Newest first: 1.jpg was taken last.
            photo.setLastModified(1_700_000_000_000L - i * 60_000L);
        }

        assertEquals("[" + context.getString(R.string.gallery_all_photos) + " 3, Cats 2, Dogs 1]", albums().toString());
    }

    @Test
    public void aCameraShotJoinsTheGallery() throws Exception {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        Shadows.shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        Intent capture = CameraUtils.photoContract.createIntent(context, new Object());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes the photo where the intent asks.
        try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        String shot = CameraUtils.photoContract.parseResult(Activity.RESULT_OK, null);

        assertTrue(shot.startsWith(new File(photos, "DCIM/Camera").getPath()));
        assertTrue(new File(shot).length() > 0);
        assertTrue(albums().contains("Camera 1"));
    }
}
