/*
 * Listens to the recorder's export and reacts only to completion, launching CropSaveStateCoroutine
 * in the activity's lifecycle scope; start and progress events are ignored.
 */
package app.tallemex;

import app.ads.CoroutineLauncher;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import webp.VideoEditRecorder;

public final class ExportStateListener implements VideoEditRecorder.RecordListener {
    public final WebpCropWebpActivity activity;

    public ExportStateListener(WebpCropWebpActivity webpCropWebpActivity) {
        this.activity = webpCropWebpActivity;
    }

    @Override
    public final void onProgress(int progress, int total) {
    }

    @Override
    public final void onComplete() {
        int mode = WebpCropWebpActivity.DEFAULT_VALUE;
        WebpCropWebpActivity webpCropWebpActivity = this.activity;
        // The lifecycle scope ties the coroutine to the activity, so the coroutine is cancelled if
        // the activity is destroyed first.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(webpCropWebpActivity), null, new CropSaveStateCoroutine(webpCropWebpActivity, null), 3);
    }

    @Override
    public final void onStart() {
    }
}
