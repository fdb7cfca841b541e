// Stand-in for the ad SDK's rewarded-video loader, which can't be had here: each source of the
// request answers no fill, the loader moves to the next, and when none is left the request's
// listener is told the load failed, as the SDK reports it.
package video;

import android.app.Activity;
import android.util.Log;

import java.util.List;

import ads.model.AdEntry;
import ads.model.AdError;
import app.ui.listener.LifecycleHandler;
import rewarded.RewardedAd;

public final class VideoAdController {
    public Activity activity;
    public boolean clickLimit;
    public String tag;
    public int index;
    public LifecycleHandler listener;
    public List<AdEntry> request;
    public RewardedAd ad;
    public Callback callback;

    public AdEntry nextEntry() {
        return request != null && index < request.size() ? request.get(index++) : null;
    }

    public void load(AdEntry entry) {
        if (entry == null) {
            fail(new AdError("no fill"));
        } else {
            Log.d("VideoAd", "no fill: " + entry.adapterName + " " + entry.key);
            load(nextEntry());
        }
    }

    public void fail(AdError error) {
        if (listener != null) {
            listener.register(error);
        }
    }

    public void showAd(Activity activity) {
        if (ad != null && ad.isReady()) {
            ad.show(activity);
        }
    }

    public static final class Callback {
        public final VideoAdController controller;

        public Callback(VideoAdController controller) {
            this.controller = controller;
        }
    }
}
