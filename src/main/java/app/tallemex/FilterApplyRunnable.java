/*
 * Re-adds a sticker filter on the edit activity's surface view by removing it and then adding it
 * again. The sticker event listener's bring-to-front handler queues it on the surface view, so it
 * runs from that view's event queue and not from the click itself. The add after the remove puts
 * the filter wherever addFilter places new entries.
 */
package app.tallemex;

import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityEditWebpBinding;
import kotlin.jvm.internal.Intrinsics;
import sticker.render.StickerFilter;

public final class FilterApplyRunnable implements Runnable {
    /**
     * The activity whose binding provides the surface view.
     */
    public final WebpEditWebpActivity activity;
    public final StickerFilter stickerFilter;

    public FilterApplyRunnable(StickerFilter stickerFilter, WebpEditWebpActivity webpEditWebpActivity) {
        this.activity = webpEditWebpActivity;
        this.stickerFilter = stickerFilter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebpEditWebpActivity webpEditWebpActivity = this.activity;
        Intrinsics.checkNotNullParameter(webpEditWebpActivity, "this$0");
        StickerFilter stickerFilter = this.stickerFilter;
        Intrinsics.checkNotNullParameter(stickerFilter, "$stickerFilter");
        ActivityEditWebpBinding activityEditWebpBinding = webpEditWebpActivity.binding;
        if (activityEditWebpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        // The binding is read again before each of the two calls, so either call throws if the
        // binding was never set.
        activityEditWebpBinding.webpSurfaceView.removeFilter(stickerFilter);
        ActivityEditWebpBinding activityEditWebpBinding2 = webpEditWebpActivity.binding;
        if (activityEditWebpBinding2 != null) {
            activityEditWebpBinding2.webpSurfaceView.addFilter(stickerFilter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
    }
}
