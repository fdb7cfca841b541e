/*
 * Delivers results back from background work: kind 0 finishes a URL resolve, and any other kind
 * reports decoder stats to a video listener.
 */
package app.ads;

import android.text.TextUtils;

import decoder.DecoderStats;
import platform.DeviceInfo;
import video.VideoEventListener;

public final class CallbackRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public CallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Posted by TaskRunnable case 0 with the task and its resolved url.
                UrlResolveTask task = (UrlResolveTask) this.first;
                UrlResolveTask.Listener listener = task.listener;
                // With a null listener the resolved url is dropped.
                if (listener != null) {
                    ClickResolveListener clickListener = (ClickResolveListener) listener;
                    clickListener.owner.getClass();
                    String url = (String) this.second;
                    boolean isEmpty = TextUtils.isEmpty(url);
                    BaseAdNode banner = clickListener.banner;
                    // An empty or null url opens nothing; deep links go to DirectAction and all
                    // other urls to UrlAction.
                    if (!isEmpty) {
                        (UrlResolveTask.isDeepLink(url) ? new ClickHandler.DirectAction(url, banner) : new ClickHandler.UrlAction(url, banner)).open(clickListener.context);
                    }
                    // Removing the banner from processing and clearing the listener happen even
                    // for an empty url, so a result is delivered at most once.
                    ClickHandler.processing.remove(banner);
                    task.listener = null;
                    return;
                }
                return;
            default:
                VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) this.first;
                DecoderStats stats = (DecoderStats) this.second;
                dispatcher.getClass();
                // synchronizes with writers of the stats before they are passed on
                synchronized (stats) {
                }
                int sdkVersion = DeviceInfo.sdkVersion;
                dispatcher.listener.onDisabled(stats);
                return;
        }
    }
}
