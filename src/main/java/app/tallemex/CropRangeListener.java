/*
 * Keeps the trim range of the crop screen in step with the range slider. When the start or end
 * handle moves, the new value is scaled by 10 and written to both the GL preview view and the
 * recorder's encode config. Both bounds are then logged. The two handlers mirror each other and
 * differ only in which bound they set.
 */
package app.tallemex;

import velrotix.whatsappstickers.animsticker.ui.widget.slider.ScrollCropView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityCropWebpBinding;
import webp.EncodeConfig;
import app.render.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CropRangeListener extends ScrollCropView.ScrollStateListener {
    public final WebpCropWebpActivity activity;

    public CropRangeListener(WebpCropWebpActivity webpCropWebpActivity) {
        this.activity = webpCropWebpActivity;
    }

    @Override
    public final void onEndChanged(int start, int end, int range) {
        WebpCropWebpActivity webpCropWebpActivity = this.activity;
        ActivityCropWebpBinding activityCropWebpBinding = webpCropWebpActivity.binding;
        if (activityCropWebpBinding != null) {
            // Slider units are multiplied by 10 before use: an end of 300 becomes 3000 for both
            // setEndTime and curEndTime, so the preview and the export use the same bound.
            activityCropWebpBinding.cropGlView.setEndTime(end * 10);
            EncodeConfig encodeConfig = webpCropWebpActivity.getRecorder().config;
            encodeConfig.curEndTime = end * 10;
            LogUtils.logInfo("VideoEditRecorder", "区间updateEndTime:curStartTime = " + encodeConfig.curStartTime + " curEndTime = " + encodeConfig.curEndTime);
            return;
        }
        // Reached only when binding is not yet set; nothing has been updated at this point, and
        // the lateinit check throws.
        Intrinsics.throwUninitializedPropertyAccessException("b");
        throw null;
    }

    @Override
    public final void onStartChanged(int start, int end, int range) {
        WebpCropWebpActivity webpCropWebpActivity = this.activity;
        ActivityCropWebpBinding activityCropWebpBinding = webpCropWebpActivity.binding;
        if (activityCropWebpBinding != null) {
            // Uses the same scaling as the end handle: a start of 150 becomes 1500 for both
            // setStartTime and curStartTime.
            activityCropWebpBinding.cropGlView.setStartTime(start * 10);
            EncodeConfig encodeConfig = webpCropWebpActivity.getRecorder().config;
            encodeConfig.curStartTime = start * 10;
            LogUtils.logInfo("VideoEditRecorder", "区间updateStartTime:curStartTime = " + encodeConfig.curStartTime + " curEndTime = " + encodeConfig.curEndTime);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("b");
        throw null;
    }
}
