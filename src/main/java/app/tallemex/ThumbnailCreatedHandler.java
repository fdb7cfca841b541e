/*
 * Receives the index of a newly saved thumbnail from FrameCaptureCallback and passes it to
 * ThumbnailNotifyRunnable by posting that runnable on the range slider view.
 */
package app.tallemex;

import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityCropWebpBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ThumbnailCreatedHandler extends Lambda implements Function1 {
    public final WebpCropWebpActivity activity;

    public ThumbnailCreatedHandler(WebpCropWebpActivity webpCropWebpActivity) {
        super(1);
        this.activity = webpCropWebpActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        WebpCropWebpActivity webpCropWebpActivity = this.activity;
        ActivityCropWebpBinding activityCropWebpBinding = webpCropWebpActivity.binding;
        if (activityCropWebpBinding != null) {
            // Posting with no delay queues the adapter update on the view's UI thread instead of
            // running it on the caller's thread, where FrameCaptureCallback does its GL reads.
            activityCropWebpBinding.rangeDoubleSliderView.postDelayed(new ThumbnailNotifyRunnable(intValue, webpCropWebpActivity), 0L);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("b");
        throw null;
    }
}
