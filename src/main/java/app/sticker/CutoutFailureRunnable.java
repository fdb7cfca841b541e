/*
 * Runs on the UI thread after MattingTask catches a throwable. It redraws the cutout view when the
 * source bitmap is still usable, then hides the presenter's loading indicator in either case.
 */
package app.sticker;

import android.graphics.Bitmap;

import app.contract.ImageCutoutView;
import app.image.ImageUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CutoutEditorView;
import kotlin.jvm.internal.Intrinsics;

public final class CutoutFailureRunnable implements Runnable {
    public final CutoutEditorView cutoutView;
    public final Bitmap bitmap;
    public final ImageCutoutPresenter presenter;

    public CutoutFailureRunnable(CutoutEditorView cutoutView, Bitmap bitmap, ImageCutoutPresenter presenter) {
        this.cutoutView = cutoutView;
        this.bitmap = bitmap;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        CutoutEditorView cutoutView = this.cutoutView;
        Intrinsics.checkNotNullParameter(cutoutView, "$mCutoutView");
        ImageCutoutPresenter presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        // A recycled or missing source bitmap skips only the redraw. The hideLoading call below
        // still runs, so the busy state is cleared even when nothing can be drawn.
        if (ImageUtils.isValidBitmap(this.bitmap)) {
            cutoutView.invalidate();
        }
        ((ImageCutoutView) presenter.view).hideLoading();
    }
}
