package velrotix.whatsappstickers.personalstickersforwhatsapp.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import app.imageedit.item.ImageItem;
import app.imageedit.item.ItemHolder;
import app.model.PhotoModel;
import app.model.StickerPack;
import app.sticker.StickerEditPresenter;
import editor.callbacks.GalleryPickListener;
import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import zaltavik.ui.PermissionUtils;

/**
 * The sticker editor on a photo. Its create checks the app's signature (initViews, slice
 * 2630..2661) and so do its panels, so each test sets the editor up as BaseMvpActivity.onCreate
 * does before that check (presenter, binding) and initViews after it (permission helper, crop
 * view, waitForLayout), lays it out, and then works through the editor's own calls.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerEditActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        Device.mediaStore(Files.createTempDirectory("photos").toFile().getPath());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.permissions);
        ItemHolder.getInstance().clearItems();
    }

    private static void set(StickerEditActivity editor, String name, Object value) throws Exception {
        Field field = StickerEditActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(editor, value);
    }

    /** The editor on an 800 x 600 photo, its background item built once the editor is laid out. */
    private StickerEditActivity editor() throws Exception {
        File photo = new File(context.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3F51B5);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, StickerEditActivity.class)
                .putExtra("photo", new PhotoModel(1L, "Camera", photo.getPath(), 0, 0L, 0L));
        StickerEditActivity editor = Robolectric.buildActivity(StickerEditActivity.class, intent).get();
        editor.presenter = editor.createPresenter();
        editor.presenter.view = editor;
        editor.init();
        // What initViews sets once its check has passed.
        set(editor, "permissionUtils", new PermissionUtils(editor));
        set(editor, "cropView", editor.binding.cropView);
        Method waitForLayout = StickerEditActivity.class.getDeclaredMethod("waitForLayout");
        waitForLayout.setAccessible(true);
        waitForLayout.invoke(editor);
        View root = editor.binding.getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        editor.binding.itemView.getViewTreeObserver().dispatchOnGlobalLayout();
        Device.runFor(1);
        return editor;
    }

    @Test
    public void aCropKeepsTheSquareTheCropFrameShows() throws Exception {
        StickerEditActivity editor = editor();
        ImageItem background = ItemHolder.getInstance().getFirstImageItem();
        assertEquals(800, background.displayBitmap.getWidth());

        editor.onClick(editor.binding.layoutCrop);
        Device.runFor(1);
        assertEquals(View.VISIBLE, editor.binding.cropView.getVisibility());
        editor.onClick(editor.binding.ivSelected);
        Device.runFor(1);

        background = ItemHolder.getInstance().getFirstImageItem();
        assertTrue(background.cropFilter.isCropped());
        assertEquals(background.displayBitmap.getHeight(), background.displayBitmap.getWidth());
        assertEquals(View.GONE, editor.binding.cropView.getVisibility());
    }

    @Test
    public void theEditedStickerIsSavedFirstInTheChosenPack() throws Exception {
        StickerPack pack = Packs.onDisk(context, "dogs000001", "Dogs", 3);
        StickerEditActivity editor = editor();
        editor.onClick(editor.binding.layoutCrop);
        Device.runFor(1);
        editor.onClick(editor.binding.ivSelected);
        Device.runFor(1);

        // The pack sheet hands the chosen pack to the editor's listener.
        new GalleryPickListener(editor).onSave(pack);
        Device.runFor(1);

        Intent started = Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(StickerManageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, StickerManageActivity.stickerPack.stickers.size());
        String saved = StickerManageActivity.stickerPack.stickers.get(0).filePath;
        Bitmap sticker;
        try (java.io.InputStream in = context.getContentResolver().openInputStream(android.net.Uri.parse(saved))) {
            sticker = BitmapFactory.decodeStream(in);
        }
        StickerEditPresenter presenter = editor.presenter;
        assertEquals(presenter.saveWidth, sticker.getWidth());
        assertTrue(editor.isFinishing());
    }
}
