/*
 * Refreshes one thumbnail cell in the range slider's adapter after its image has been saved. The
 * adapter position is the frame index shifted by the adapter's header count. A position past the
 * item count is logged instead of updated.
 */
package app.tallemex;

import android.util.Log;

import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ActivityCropWebpBinding;
import app.slider.HeadFootAdapter;
import app.progress.MaterialBean;
import kotlin.jvm.internal.Intrinsics;
import text.StringFormatter;

import java.util.List;

public final class ThumbnailNotifyRunnable implements Runnable {
    public final int index;
    public final WebpCropWebpActivity activity;

    public ThumbnailNotifyRunnable(int index, WebpCropWebpActivity webpCropWebpActivity) {
        this.index = index;
        this.activity = webpCropWebpActivity;
    }

    @Override
    public final void run() {
        WebpCropWebpActivity webpCropWebpActivity = this.activity;
        Intrinsics.checkNotNullParameter(webpCropWebpActivity, "this$0");
        int index = this.index;
        Log.i("mGlExportRecorder", "onThumbnailCreate: index = " + index);
        ActivityCropWebpBinding activityCropWebpBinding = webpCropWebpActivity.binding;
        if (activityCropWebpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        HeadFootAdapter materialAdapter = activityCropWebpBinding.rangeDoubleSliderView.getMaterialAdapter();
        if (materialAdapter != null) {
            List<MaterialBean> items = materialAdapter.items;
            // With no adapter, or with a null or empty item list, nothing is updated.
            if ((items == null ? 0 : items.size()) != 0) {
                int position = materialAdapter.header.count + index;
                List<MaterialBean> currentItems = materialAdapter.items;
                // Example: header count 1 and frame index 4 give position 5, which is updated
                // while the list holds at least 5 items; index 10 with 10 items gives 11 and is
                // only logged.
                if (position <= (currentItems != null ? currentItems.size() : 0)) {
                    materialAdapter.notifyItemChanged(position);
                } else {
                    String message = StringFormatter.format(position,
                            "customNotifyItemChang: \u8d85\u51fa\u8303\u56f4\uff0c\u66f4\u65b0\u4e86footer position= ");
                    Log.e(materialAdapter.tag, message);
                }
            }
        }
    }
}
