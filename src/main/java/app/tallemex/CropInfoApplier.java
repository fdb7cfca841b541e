/*
 * Applies a chosen shape filter to the crop preview. It stops the GL view, installs the filter as
 * its base filter, copies the overlay's current crop rectangle into the filter, and switches the
 * overlay outline between circle and rectangle. A null filter skips all of those steps. Either way
 * it then launches ShapeChangeCoroutine in the activity's lifecycle scope, which shows or hides
 * the overlay to match the filter.
 */
package app.tallemex;

import android.graphics.RectF;

import app.ads.CoroutineLauncher;
import app.crop.CropInfo;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityCropWebpBinding;
import sticker.render.CircleFilter;
import sticker.render.ShapeFilter;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

public final class CropInfoApplier implements Runnable {
    public final WebpCropWebpActivity activity;
    /**
     * May be null, meaning no shape is applied; the coroutine launched at the end still receives
     * it.
     */
    public final ShapeFilter cropFilter;

    public CropInfoApplier(WebpCropWebpActivity webpCropWebpActivity, ShapeFilter shapeFilter) {
        this.activity = webpCropWebpActivity;
        this.cropFilter = shapeFilter;
    }

    @Override
    public final void run() {
        int mode = WebpCropWebpActivity.DEFAULT_VALUE;
        WebpCropWebpActivity webpCropWebpActivity = this.activity;
        Intrinsics.checkNotNullParameter(webpCropWebpActivity, "this$0");
        // binding is a lateinit property: reading it before it is set throws instead of yielding
        // null, and the same check repeats on every read below.
        ActivityCropWebpBinding activityCropWebpBinding = webpCropWebpActivity.binding;
        if (activityCropWebpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        activityCropWebpBinding.cropGlView.stop();
        ShapeFilter shapeFilter = this.cropFilter;
        if (shapeFilter != null) {
            ActivityCropWebpBinding activityCropWebpBinding2 = webpCropWebpActivity.binding;
            if (activityCropWebpBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            activityCropWebpBinding2.cropGlView.setBaseFilter(shapeFilter);
            ActivityCropWebpBinding activityCropWebpBinding3 = webpCropWebpActivity.binding;
            if (activityCropWebpBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            // getCropInfo can return null; the filter then keeps whatever crop rectangle it
            // already held.
            CropInfo cropInfo = activityCropWebpBinding3.cropOverlayView.getCropInfo();
            if (cropInfo != null) {
                RectF rectF = cropInfo.cropRect;
                Intrinsics.checkNotNullParameter(rectF, "cropRect");
                // The rectangle and the widthVideo flag are stored on the filter and also passed
                // to updateCropRect, so the fields and that call start from the same values.
                shapeFilter.cropRect = rectF;
                shapeFilter.autoSquare = cropInfo.widthVideo;
                shapeFilter.updateCropRect(rectF, cropInfo.widthVideo);
            }
            ActivityCropWebpBinding activityCropWebpBinding4 = webpCropWebpActivity.binding;
            if (activityCropWebpBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            // Only a CircleFilter gets the round outline; every other non-null filter gets the
            // rectangular one.
            activityCropWebpBinding4.cropOverlayView.setCropShape(shapeFilter instanceof CircleFilter);
        }
        // Runs even for a null filter, so in that case the overlay is made invisible.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(webpCropWebpActivity), null, new ShapeChangeCoroutine(null, shapeFilter, webpCropWebpActivity), 3);
    }
}
