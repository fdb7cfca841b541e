/*
 * Passes sticker editor events on to the edit activity. A new selection and a click on the sticker
 * already being handled both go to handleStickerSelect. Invalidation asks for a render, and
 * deletion removes the filter from the surface view. Bring-to-front and copy queue
 * FilterApplyRunnable and StickerCopyRunnable on the surface view, then ask for a render. Each
 * method that reads the binding throws if it was never set.
 */
package app.tallemex;

import app.sticker.StickerActionListener;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityEditWebpBinding;
import kotlin.jvm.internal.Intrinsics;
import sticker.render.StickerFilter;

public final class StickerEventListener implements StickerActionListener {
    public final WebpEditWebpActivity activity;

    public StickerEventListener(WebpEditWebpActivity webpEditWebpActivity) {
        this.activity = webpEditWebpActivity;
    }

    @Override // app.sticker.StickerActionListener
    public final void onStickerSelected(StickerFilter stickerFilter) {
        Intrinsics.checkNotNullParameter(stickerFilter, "stickerFilter");
        int NO_FLAG = WebpEditWebpActivity.NO_FLAG;
        activity.handleStickerSelect(stickerFilter);
    }

    @Override // app.sticker.StickerActionListener
    public final void onHandlingStickerClicked(StickerFilter mHandlingSticker) {
        Intrinsics.checkNotNullParameter(mHandlingSticker, "mHandlingSticker");
        int NO_FLAG = WebpEditWebpActivity.NO_FLAG;
        activity.handleStickerSelect(mHandlingSticker);
    }

    @Override // app.sticker.StickerActionListener
    public final void onInvalidate() {
        // Only a render is requested; no filter or sticker changes here.
        ActivityEditWebpBinding activityEditWebpBinding = activity.binding;
        if (activityEditWebpBinding != null) {
            activityEditWebpBinding.webpSurfaceView.requestRender();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }

    @Override // app.sticker.StickerActionListener
    public final void onStickerDeleted(StickerFilter stickerFilter) {
        Intrinsics.checkNotNullParameter(stickerFilter, "stickerFilter");
        ActivityEditWebpBinding activityEditWebpBinding = activity.binding;
        if (activityEditWebpBinding != null) {
            // Removal runs right away, not through queueEvent as bring-to-front and copy do.
            activityEditWebpBinding.webpSurfaceView.removeFilter(stickerFilter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }

    @Override // app.sticker.StickerActionListener
    public final void onStickerBroughtToFront(StickerFilter stickerFilter) {
        Intrinsics.checkNotNullParameter(stickerFilter, "stickerFilter");
        WebpEditWebpActivity webpEditWebpActivity = activity;
        ActivityEditWebpBinding activityEditWebpBinding = webpEditWebpActivity.binding;
        if (activityEditWebpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        // The reorder is queued on the surface view, and the render request that follows asks for
        // a frame showing the new order.
        activityEditWebpBinding.webpSurfaceView.queueEvent(new FilterApplyRunnable(stickerFilter, webpEditWebpActivity));
        ActivityEditWebpBinding activityEditWebpBinding2 = webpEditWebpActivity.binding;
        if (activityEditWebpBinding2 != null) {
            activityEditWebpBinding2.webpSurfaceView.requestRender();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }

    @Override // app.sticker.StickerActionListener
    public final void onStickerCopied(StickerFilter stickerFilter) {
        Intrinsics.checkNotNullParameter(stickerFilter, "stickerFilter");
        WebpEditWebpActivity webpEditWebpActivity = activity;
        ActivityEditWebpBinding activityEditWebpBinding = webpEditWebpActivity.binding;
        if (activityEditWebpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        // The copy is queued the same way, so the new filter only exists once the queued runnable
        // has run.
        activityEditWebpBinding.webpSurfaceView.queueEvent(new StickerCopyRunnable(stickerFilter, webpEditWebpActivity));
        ActivityEditWebpBinding activityEditWebpBinding2 = webpEditWebpActivity.binding;
        if (activityEditWebpBinding2 != null) {
            activityEditWebpBinding2.webpSurfaceView.requestRender();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }
}
