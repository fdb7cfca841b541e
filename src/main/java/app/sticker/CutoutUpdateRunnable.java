/*
 * Applies a finished matting mask on the UI thread. For kind 0, when both the mask and the source
 * bitmap are valid, it hides the loader, hands the presenter's mask to the cutout view as its
 * automatic AI cutout, and redraws. MattingTask posts it right after storing the mask in the
 * presenter.
 */
package app.sticker;

import android.graphics.Bitmap;

import app.contract.ImageCutoutView;
import app.image.ImageUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CutoutEditorView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 holds presenter, source bitmap and cutout view; other kinds do nothing.
 */
public final class CutoutUpdateRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * run casts the fields by position, so passing them in CutoutInvalidateRunnable's view,
     * bitmap, presenter order fails with a ClassCastException.
     */
    public CutoutUpdateRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch(this.kind) {
            case 0: {
                ImageCutoutPresenter presenter = (ImageCutoutPresenter)this.first;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                CutoutEditorView cutoutView = (CutoutEditorView)this.third;
                Intrinsics.checkNotNullParameter(cutoutView, "$mCutoutView");
                // The mask is read from the presenter when the runnable runs rather than passed
                // in, so it is whatever cutoutBitmap holds at that moment.
                Bitmap cutoutBitmap = presenter.cutoutBitmap;
                Bitmap orgBitmap = (Bitmap)this.second;
                if (ImageUtils.isValidBitmap(cutoutBitmap) && ImageUtils.isValidBitmap(orgBitmap)) {
                    ((ImageCutoutView) presenter.view).hideLoading();
                    cutoutView.setAutoAiCutout(presenter.cutoutBitmap);
                    cutoutView.invalidate();
                } else if (ImageUtils.isValidBitmap(orgBitmap)) {
                    cutoutView.invalidate();
                }

                return;
            }
        }
    }
}
