/*
 * Passes UpdateNotifier's init result on to the video load: onInit wraps the boolean in an
 * AdLoadRunnable and posts it to the activity's UI thread, where the load is started or the
 * failure is reported.
 */
package ads.admob;

import android.app.Activity;

import mediation.AdCallback;
import mediator.VideoMediator;

public final class VideoLoadCallback implements InitCallback {
    public final VideoAd videoAd;
    public final AdCallback.Listener listener;
    public final Activity activity;

    public VideoLoadCallback(VideoAd videoAd, Activity activity, VideoMediator.AdapterListener mediatorListener) {
        this.videoAd = videoAd;
        this.activity = activity;
        this.listener = mediatorListener;
    }

    @Override
    public final void onInit(boolean initOk) {
        AdLoadRunnable runnable = new AdLoadRunnable(this, initOk);
        // runOnUiThread runs the runnable immediately when called on the UI thread and otherwise
        // queues it.
        this.activity.runOnUiThread(runnable);
    }

}
