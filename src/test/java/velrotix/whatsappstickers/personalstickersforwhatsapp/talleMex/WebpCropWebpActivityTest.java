package velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.sticker.manage.ConfirmDialogFragment;
import com.gl.media.view.stickerx.StickerViewX;
import sticker.render.CircleFilter;
import sticker.render.StickerFilter;
import testutil.Device;
import testutil.Packs;
import velrotix.whatsappstickers.animsticker.ui.widget.slider.ShadowDoubleSliderView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivityTest;

/**
 * The animated sticker's crop and edit screens on a two-frame GIF. The GL view is a stand-in that
 * draws nothing (each requestRender runs one drawing pass, as a device's does); where the code
 * waits on the surface's size, the test plays its part.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class WebpCropWebpActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Device.createProviders(context);
        toast.ToastUtils.init(context);
    }

    /** The crop screen on a GIF of two frames, each shown this many hundredths of a second. */
    private WebpCropWebpActivity crop(int hundredths) throws Exception {
        File gif = new File(context.getCacheDir(), "clip" + hundredths + ".gif");
        TenorActivityTest.gif(gif, hundredths);
        Intent intent = new Intent(context, WebpCropWebpActivity.class).putExtra("mediaPath", gif.getPath());
        WebpCropWebpActivity crop = Robolectric.buildActivity(WebpCropWebpActivity.class, intent).setup().get();
        // The range slider shows once the clip's thumbnails are made.
        for (int i = 0; i < 10 && crop.binding.rangeDoubleSliderView.getVisibility() != View.VISIBLE; i++) Device.runFor(1);
        return crop;
    }

    @Test
    public void aClipIsCroppedToTheRangeAndShapeChosenAndNextStartsItsExport() throws Exception {
        WebpCropWebpActivity crop = crop(250);
        assertEquals(View.VISIBLE, crop.binding.rangeDoubleSliderView.getVisibility());
        assertEquals(View.VISIBLE, crop.binding.cropOverlayView.getVisibility());
        assertEquals(context.getString(R.string.next), ((android.widget.TextView) crop.binding.appToolbar.findViewById(R.id.tvRight)).getText().toString());
        // The range strip: frame pictures a strip's height wide, the range's times readable.
        View range = crop.binding.rangeDoubleSliderView;
        androidx.recyclerview.widget.RecyclerView strip = range.findViewById(R.id.rv_material);
        assertEquals((int) crop.binding.rangeDoubleSliderView.getSliderHeight(), strip.getChildAt(1).getWidth());
        android.widget.TextView end = range.findViewById(R.id.tv_right_time);
        assertEquals("5.0s", end.getText().toString());
        assertTrue(end.getWidth() >= end.getPaint().measureText("5.0s"));

        // The range's right thumb dragged back by a fifth of the slider (one second of five).
        ShadowDoubleSliderView slider = crop.binding.rangeDoubleSliderView.slider;
        float thumb = slider.rightThumbX + slider.thumbOffset / 2;
        touch(slider, thumb, 10, thumb - slider.getMiddleWidth() / 5, 10);
        assertEquals(4000, crop.getRecorder().config.curEndTime, 20);

        // A corner of the crop frame taken by one finger, then a second finger pinches inward: the
        // frame shrinks.
        View frame = crop.binding.cropOverlayView;
        android.graphics.RectF rect = crop.binding.cropOverlayView.cropRect;
        float x = rect.left, y = rect.top;
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + 3, y + 3, 0));
        float width = rect.width();
        for (int step = 0; step < 5; step++) {
            MotionEvent.PointerCoords[] fingers = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            float in = step * 20;
            fingers[0].x = x + 3 + in;
            fingers[0].y = y + 3 + in;
            fingers[1].x = x + 300 - in;
            fingers[1].y = y + 300 - in;
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT : MotionEvent.ACTION_MOVE;
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 40 + step * 20, action, 2, new int[] {0, 1}, fingers, 0, 1, 1, 0, 0, 0, 0));
        }
        assertTrue(rect.width() < width);

        crop.binding.filterView.findViewById(R.id.blurShapeLayout).performClick();
        Device.runFor(1);
        assertTrue(crop.binding.cropGlView.getFilter().stream().anyMatch(filter -> filter instanceof CircleFilter));

        crop.binding.appToolbar.findViewById(R.id.tvRight).performClick();
        Device.runFor(1);
        assertTrue(crop.isExporting);
        assertTrue(crop.resultPath.endsWith(".webp"));
        assertEquals(View.GONE, crop.binding.cropOverlayView.getVisibility());
        assertEquals(512, crop.getRecorder().width);
    }

    /** A finger put down at one point, moved to another and lifted. */
    private static void touch(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Opens the file as a device does (the platform's decoder: an animation of 512 x 512) and
     * returns each frame's duration from its ANMF chunk, in milliseconds.
     */
    static java.util.List<Integer> animation(File file) throws Exception {
        android.graphics.drawable.Drawable decoded = android.graphics.ImageDecoder.decodeDrawable(android.graphics.ImageDecoder.createSource(file));
        assertTrue(decoded instanceof android.graphics.drawable.AnimatedImageDrawable);
        assertEquals(512, decoded.getIntrinsicWidth());
        assertEquals(512, decoded.getIntrinsicHeight());
        java.nio.ByteBuffer webp = java.nio.ByteBuffer.wrap(java.nio.file.Files.readAllBytes(file.toPath())).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        java.util.List<Integer> durations = new java.util.ArrayList<>();
        for (int at = 12; at + 8 <= webp.limit(); at += 8 + ((webp.getInt(at + 4) + 1) & ~1)) {
            if (webp.getInt(at) == 0x464d4e41) durations.add((webp.get(at + 20) & 0xff) | (webp.get(at + 21) & 0xff) << 8 | (webp.get(at + 22) & 0xff) << 16);
        }
        return durations;
    }

    /** The frames cover the time recorded, none held longer than two frame intervals. */
    static void assertWhole(java.util.List<Integer> durations, int millis, int frameRate) {
        assertTrue(durations.toString(), durations.stream().mapToInt(Integer::intValue).sum() >= millis - 2000 / frameRate);
        assertTrue(durations.toString(), durations.stream().allMatch(duration -> duration <= 2000 / frameRate));
    }

    /** Waits, as the user does, for the screen the export or Create opens once its file is written. */
    private static Intent opened(android.app.Activity activity) throws Exception {
        Intent next = null;
        for (int i = 0; i < 30 && next == null; i++) {
            Device.runFor(1);
            next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * The export: Next replays the chosen range (its start moved in by a fifth of the slider) and
     * each frame the GL view draws reaches the recorder; at the range's end the frames are written
     * as an animated WebP and the edit screen opens on it. The range keeps its start and its end.
     */
    @Test
    public void theExportIsAnAnimatedWebPTheEditScreenOpensOn() throws Exception {
        WebpCropWebpActivity crop = crop(60);
        ShadowDoubleSliderView slider = crop.binding.rangeDoubleSliderView.slider;
        float thumb = slider.leftThumbX + slider.thumbOffset / 2;
        touch(slider, thumb, 10, thumb + slider.getMiddleWidth() / 5, 10);
        crop.binding.appToolbar.findViewById(R.id.tvRight).performClick();
        Intent edit = opened(crop);

        assertEquals(WebpEditWebpActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(240, crop.getRecorder().config.curStartTime, 20);
        assertEquals(1200, crop.getRecorder().config.curEndTime, 20);
        assertWhole(animation(new File(edit.getStringExtra("webpPath"))), 1200 - 240, crop.getRecorder().config.frameRate);
    }

    @Test
    public void aClipUnderHalfASecondIsRefused() throws Exception {
        WebpCropWebpActivity crop = crop(10);
        ConfirmDialogFragment dialog = null;
        for (Fragment fragment : crop.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialogFragment) dialog = (ConfirmDialogFragment) fragment;
        }
        assertEquals(context.getString(R.string.video_to_short), dialog.titleView.getText().toString());
    }

    /**
     * The edit screen: its sticker and text panels check the app's signature when their views are
     * made, so the test hands it a sticker as the sticker panel does (its pick callback). The
     * sticker is then flipped, moved, scaled and turned, and deleted through its overlay.
     */
    @Test
    public void aPickedStickerIsEditedOnTheClipAndTheEditIsSavedIntoAnAnimatedPack() throws Exception {
        WebpCropWebpActivity crop = crop(60);
        crop.binding.appToolbar.findViewById(R.id.tvRight).performClick();
        Intent intent = opened(crop);
        File sticker = new File(context.getCacheDir(), "sticker.png");
        Packs.image(sticker, Bitmap.CompressFormat.PNG);
        WebpEditWebpActivity edit = Robolectric.buildActivity(WebpEditWebpActivity.class, intent).setup().get();
        Device.runFor(1);
        // The player holds every frame of the crop's export, for as long as the file plays.
        java.util.List<Integer> exported = animation(new File(intent.getStringExtra("webpPath")));
        app.sticker2.AnimImagePlayer clip = ((player.ImagePlayer) ((player.VideoPlayerProxy) edit.binding.webpSurfaceView.renderer.getValue()).player).animPlayManager;
        assertTrue(clip.loaded);
        assertEquals(exported.size(), clip.frameCount);
        assertEquals(exported.stream().mapToInt(Integer::intValue).sum(), clip.durationMs);
        edit.onStickerSelected(Uri.fromFile(sticker));
        Device.runFor(1);
        assertEquals(1, edit.binding.editSticker.stickers.size());
        assertEquals(edit.binding.editSticker.stickers.get(0), edit.binding.editSticker.getHandlingSticker());
        assertTrue(edit.binding.webpSurfaceView.getFilter().contains(edit.binding.editSticker.stickers.get(0)));

        // The GL view's part: the surface's size lays the sticker out once its bitmap is loaded,
        // and a drawing pass places its corner icons.
        StickerFilter placed = edit.binding.editSticker.stickers.get(0);
        StickerViewX overlay = edit.binding.editSticker;
        placed.onSizeChanged(overlay.getWidth(), overlay.getHeight());
        Device.runFor(1);
        placed.onSizeChanged(overlay.getWidth(), overlay.getHeight());
        Canvas frame = new Canvas(Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888));
        overlay.draw(frame);
        // The clip's drawing pass draws the loaded sticker and redraws the overlay once.
        edit.binding.webpSurfaceView.requestRender();
        assertEquals(null, placed.stickerOutFilter.stickerRenderer.listener);

        touch(overlay, overlay.flipIcon.x, overlay.flipIcon.y, overlay.flipIcon.x, overlay.flipIcon.y);
        assertTrue(placed.stickerOutFilter.stickerRenderer.flipped);
        float[] before = new float[9];
        placed.presetMatrix.getValues(before);
        PointF centre = placed.getAnchorPoint(0f);
        touch(overlay, centre.x, centre.y, centre.x + 40, centre.y + 20);
        float[] moved = new float[9];
        placed.presetMatrix.getValues(moved);
        assertEquals(before[Matrix.MTRANS_X] + 40, moved[Matrix.MTRANS_X], 0.5f);
        assertEquals(before[Matrix.MTRANS_Y] + 20, moved[Matrix.MTRANS_Y], 0.5f);
        overlay.draw(frame);
        touch(overlay, overlay.scaleIcon.x, overlay.scaleIcon.y, overlay.scaleIcon.x + 60, overlay.scaleIcon.y + 10);
        float[] turned = new float[9];
        placed.presetMatrix.getValues(turned);
        assertTrue(Math.hypot(turned[Matrix.MSCALE_X], turned[Matrix.MSKEW_Y]) > 1.2);
        assertTrue(turned[Matrix.MSKEW_Y] != 0f);
        overlay.draw(frame);
        touch(overlay, overlay.closeIcon.x, overlay.closeIcon.y, overlay.closeIcon.x, overlay.closeIcon.y);
        assertTrue(overlay.stickers.isEmpty());

        // Create, with no animated pack yet: the edit is recorded into a new animated pack.
        assertEquals(context.getString(R.string.create), ((android.widget.TextView) edit.binding.appToolbar.findViewById(R.id.tvRight)).getText().toString());
        edit.binding.appToolbar.findViewById(R.id.tvRight).performClick();
        assertEquals(StickerManageActivity.class.getName(), opened(edit).getComponent().getClassName());
        assertTrue(StickerManageActivity.stickerPack.isAnimated);
        assertEquals(edit.getStickerUri().getPath(), StickerManageActivity.stickerPack.stickers.get(0).filePath);
        assertWhole(animation(new File(edit.getStickerUri().getPath())), clip.durationMs, edit.getCache().config.frameRate);

        // The pack screen names the new pack; its folder then holds the sticker and its tray icon,
        // and WhatsApp is handed both.
        StickerManageActivity pack = Robolectric.buildActivity(StickerManageActivity.class).setup().get();
        for (Fragment fragment : pack.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof velrotix.whatsappstickers.personalstickersforwhatsapp.manage.NamePackDialog) fragment.requireView().findViewById(R.id.tv_positive).performClick();
        }
        String id = null;
        for (int i = 0; i < 30 && id == null; i++) {
            Device.runFor(1);
            for (app.model.StickerPack made : app.ui.base.StickerPackManager.stickerPacks) if (made.isAnimated) id = made.identifier;
        }
        String provider = "content://velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider/";
        assertEquals(96, android.graphics.BitmapFactory.decodeFile(zaltavik.ui.StickerPackUtil.getStickerDirectory(context, id, "main.png")).getWidth());
        java.util.List<String> names = new java.util.ArrayList<>();
        try (android.database.Cursor stickers = context.getContentResolver().query(Uri.parse(provider + "stickers/" + id), null, null, null, null)) {
            while (stickers.moveToNext()) names.add(stickers.getString(0));
        }
        assertTrue(names.toString(), names.contains("Anim_1.webp"));
        assertWhole(animation(new File(zaltavik.ui.StickerPackUtil.getStickerDirectory(context, id, "Anim_1.webp"))), clip.durationMs, edit.getCache().config.frameRate);
    }
}
