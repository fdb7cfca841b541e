/*
 * Recording listener for the edit screen that reacts only to completion, by starting
 * OnRecordCompleteCoroutine in the activity's lifecycle scope; progress and start events are
 * ignored.
 */
package app.tallemex;

import androidx.lifecycle.LifecycleOwnerKt;

import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import webp.VideoEditRecorder;

public final class PickerListener implements VideoEditRecorder.RecordListener {
    public final WebpEditWebpActivity activity;

    public PickerListener(WebpEditWebpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        WebpEditWebpActivity webpEditWebpActivity = this.activity;
        // Launching in the lifecycle scope ties the coroutine to the activity, so it is cancelled
        // when the activity is destroyed.
        app.ads.CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(webpEditWebpActivity), null, new OnRecordCompleteCoroutine(webpEditWebpActivity), 3);
    }

    @Override
    public final void onProgress(int progress, int total) {
    }

    @Override
    public final void onStart() {
    }
}
