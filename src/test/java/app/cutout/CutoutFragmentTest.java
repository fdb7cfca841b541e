/*
 * Robolectric tests with native graphics, so bitmap pixels are real and can be read back. The
 * first test runs MattingTask directly against a presenter whose view only records hideLoading,
 * and expects the loading state to be hidden with no cutout bitmap left behind. The second test
 * drives an eraser stroke through touch events on a laid-out CutoutEditorView and checks savePaths
 * and sourceBitmap pixels. It then presses undo and redo through CutoutFragment.onClick, using
 * bare views that carry the button ids.
 */
package app.cutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import app.contract.ImageCutoutView;
import app.sticker.ImageCutoutPresenter;
import app.sticker.MattingTask;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CutoutEditorView;

/**
 * The cut-out panel's work after its check (CutoutFragment.onViewCreated compares a signature
 * slice): the eraser stroke on the editor, then the panel's undo and redo; the automatic cut-out,
 * whose native matting library isn't in the source.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutoutFragmentTest {
    @Test
    public void automaticCutOutEndsInTheCodesFailurePathWithoutItsNativeLibrary() {
        Context context = RuntimeEnvironment.getApplication();
        CutoutEditorView editor = new CutoutEditorView(context, null);
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // A one-element array lets the anonymous view below set the flag.
        boolean[] loadingHidden = {false};
        ImageCutoutPresenter presenter = new ImageCutoutPresenter();
        // Only hideLoading records anything; getHostActivity returns null, so whatever the task
        // does with the host activity gets null.
        presenter.view = new ImageCutoutView() {
            public void showLoading() {}
            public void hideLoading() { loadingHidden[0] = true; }
            public CutoutEditorView getCutoutEditorView() { return editor; }
            public AppCompatActivity getHostActivity() { return null; }
            public void updateToolIcon(int resId) {}
        };
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // run() is called on the test thread rather than on an executor. Idling the main looper
        // afterwards makes anything it posted there run before the asserts.
        new MattingTask(photo, presenter, activity, editor).run();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loadingHidden[0]);
        // Null means the task left no cut-out result on the presenter.
        assertNull(presenter.cutoutBitmap);
    }

    @Test
    public void anEraserStrokeCutsThePhotoAndUndoAndRedoTakeItBackAndAgain() {
        Context context = RuntimeEnvironment.getApplication();
        CutoutEditorView editor = new CutoutEditorView(context, null);
        // A 100×100 opaque red bitmap at the view's own 100×100 size, so the stroke's touch
        // coordinates and the checked pixels line up one to one.
        editor.bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        editor.bitmap.eraseColor(Color.RED);
        editor.layout(0, 0, 100, 100);
        // initEditor is called after layout because it needs the view's size.
        editor.initEditor();
        // The eraser button: brush mode (0), then the eraser on it.
        editor.editMode = 0;
        editor.setEraserMode(true);
        // A 20-pixel brush along y = 50 clears roughly rows 40 to 60. The check at (50, 10) lies
        // well outside that band, so it must stay red.
        editor.setBrushWidth(20);
        long now = SystemClock.uptimeMillis();
        // Down at (10, 50), a move to (50, 50) and up at (90, 50) make one horizontal stroke,
        // which is saved as exactly one path.
        editor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 50, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 50, 50, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 90, 50, 0));
        assertEquals(1, editor.savePaths.size());
        // The erased pixel is checked in sourceBitmap, not in the bitmap the test set; alpha 0
        // means it was cleared.
        assertEquals(0, Color.alpha(editor.sourceBitmap.getPixel(50, 50)));
        assertEquals(Color.RED, editor.sourceBitmap.getPixel(50, 10));

        // The fragment is never attached to an activity; onClick only needs its editor field and
        // the clicked view's id.
        CutoutFragment panel = new CutoutFragment();
        panel.cutoutEditorView = editor;
        View undo = new View(context);
        undo.setId(R.id.icon_undo);
        panel.onClick(undo);
        // Undo drops the saved path and redraws without it, so the pixel is red again.
        assertEquals(0, editor.savePaths.size());
        assertEquals(Color.RED, editor.sourceBitmap.getPixel(50, 50));

        View redo = new View(context);
        redo.setId(R.id.icon_redo);
        // Redo puts the path back, and the pixel is cleared once more.
        panel.onClick(redo);
        assertEquals(1, editor.savePaths.size());
        assertEquals(0, Color.alpha(editor.sourceBitmap.getPixel(50, 50)));
    }
}
