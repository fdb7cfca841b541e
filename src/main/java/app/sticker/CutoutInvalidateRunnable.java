/*
 * Carries a cutout view, a source bitmap and a presenter as untyped fields. For kind 0 it redraws
 * the view if the bitmap is still valid and then hides the presenter's loader. This matches
 * CutoutFailureRunnable's steps, and MattingTask posts it to the UI thread with kind 0.
 */
package app.sticker;

import android.graphics.Bitmap;
import android.view.View;

import app.contract.ImageCutoutView;
import app.image.ImageUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CutoutEditorView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 runs after matting produced an unusable mask; its fields are cutout view, source bitmap
 * and presenter. Other kinds do nothing.
 */
public final class CutoutInvalidateRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * Because run casts each field by position, the argument order is part of the contract.
     * Passing them in CutoutUpdateRunnable's order raises a ClassCastException inside run.
     */
    public CutoutInvalidateRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch(this.kind) {
            case 0: {
                View cutoutView = (CutoutEditorView)this.first;
                Intrinsics.checkNotNullParameter(cutoutView, "$mCutoutView");
                ImageCutoutPresenter presenter = (ImageCutoutPresenter)this.third;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Bitmap orgBitmap = (Bitmap)this.second;
                if (ImageUtils.isValidBitmap(orgBitmap)) {
                    cutoutView.invalidate();
                }

                ((ImageCutoutView) presenter.view).hideLoading();
                return;
            }
        }
    }
}
