/*
 * Handles the Next action on the crop screen. The first call stops thumbnail capture by enabling
 * the preview state, hides the crop overlay, and sets the crop value of the first ShapeFilter in
 * the GL view's chain to 1. It then redraws and launches AiLoadingCallback with that filter. After
 * that it shows the default tip, marks the activity as exporting and logs the click. While
 * isExporting stays true, further calls do nothing.
 */
package app.tallemex;

import app.ads.CoroutineLauncher;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityCropWebpBinding;
import sticker.render.BaseFilter;
import sticker.render.ShapeFilter;
import androidx.lifecycle.LifecycleOwnerKt;
import app.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.Iterator;

public final class ShowNextCropAction extends Lambda implements Function0 {
    public final WebpCropWebpActivity activity;

    public ShowNextCropAction(WebpCropWebpActivity webpCropWebpActivity) {
        super(0);
        this.activity = webpCropWebpActivity;
    }

    @Override
    public final Object invoke() {
        WebpCropWebpActivity webpCropWebpActivity = this.activity;
        if (!webpCropWebpActivity.isExporting) {
            // FrameCaptureCallback returns early while this flag is true, so no more slider
            // thumbnails are captured after this point.
            webpCropWebpActivity.getPreviewState().enabled = true;
            ActivityCropWebpBinding activityCropWebpBinding = webpCropWebpActivity.binding;
            if (activityCropWebpBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            // 8 is View.GONE, so the overlay also gives up its layout space.
            activityCropWebpBinding.cropOverlayView.setVisibility(8);
            ActivityCropWebpBinding activityCropWebpBinding2 = webpCropWebpActivity.binding;
            if (activityCropWebpBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            // Linear search for the first ShapeFilter in the chain; obj ends up null when there is
            // none.
            Iterator it = ((Iterable) activityCropWebpBinding2.cropGlView.getFilter()).iterator();
            Object obj;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((BaseFilter) obj) instanceof ShapeFilter) {
                    break;
                }
            }
            ShapeFilter shapeFilter = obj instanceof ShapeFilter ? (ShapeFilter) obj : null;
            if (shapeFilter != null) {
                shapeFilter.crop = 1.0f;
            }
            ActivityCropWebpBinding activityCropWebpBinding3 = webpCropWebpActivity.binding;
            if (activityCropWebpBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            activityCropWebpBinding3.cropGlView.requestRender();
            // The filter may be null here and is passed on exactly as found.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(webpCropWebpActivity), null, new AiLoadingCallback(null, shapeFilter, webpCropWebpActivity), 3);
            WebpEditBaseActivity.showDefaultTip$lambda$0(webpCropWebpActivity);
            // Set after all the work above, so any later call returns straight away.
            webpCropWebpActivity.isExporting = true;
            Analytics.logEvent(webpCropWebpActivity, EventName.Animated_CropClick, "Next");
        }
        return Unit.INSTANCE;
    }
}
