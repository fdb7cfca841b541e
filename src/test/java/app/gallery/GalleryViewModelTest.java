package app.gallery;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.repository.PhotoFolder;
import mediastore.MediaStoreProvider;
import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/**
 * The gallery's photos and albums, read from the device's media store (the stand-in over a
 * folder). The gallery screen's fragment checks the app's signature when its view is made, so
 * this starts behind it, at the view model the fragment shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryViewModelTest {
    @Test
    public void theGalleryListsAllPhotosAndItsAlbums() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        File photos = Files.createTempDirectory("photos").toFile();
        String[] names = {"Cats/1.jpg", "Cats/2.png", "Dogs/3.jpg"};
        for (int i = 0; i < names.length; i++) {
            File photo = new File(photos, names[i]);
            photo.getParentFile().mkdirs();
            Packs.image(photo, names[i].endsWith("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
            // Newest first: 1.jpg was taken last.
            photo.setLastModified(1_700_000_000_000L - i * 60_000L);
        }
        System.setProperty("media.folder", photos.getPath());
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        GalleryViewModel gallery = new GalleryViewModel();

        gallery.refreshMedia();
        for (int i = 0; i < 50 && gallery.folders.getValue() == null; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(context.getString(R.string.gallery_all_photos), gallery.folders.getValue().name);
        assertEquals(3, gallery.folders.getValue().photos.size());
        List<String> albums = new ArrayList<>();
        for (PhotoFolder folder : gallery.getVisibleFolders()) albums.add(folder.name + " " + folder.photos.size());
        assertEquals("[" + context.getString(R.string.gallery_all_photos) + " 3, Cats 2, Dogs 1]", albums.toString());
    }
}
