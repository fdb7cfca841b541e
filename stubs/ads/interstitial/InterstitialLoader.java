// Stand-in for the ad SDK's interstitial loader, which can't be had here: every load ends with no
// fill, reported to the request's listener as the SDK reports a failed load.
package ads.interstitial;

import android.app.Activity;

import java.util.List;

import ads.content.AdContent;
import ads.model.AdError;
import app.ui.listener.ContextHandler;

public final class InterstitialLoader {
    public Activity activity;
    public boolean clickLimit;
    public String tag;
    public int retryCount;
    public ContextHandler contextListener;
    public List<?> request;
    public AdContent content;
    public Callback callback;

    public Object build() {
        return request;
    }

    public void load(Object built) {
        fail(new AdError("no fill"));
    }

    public void fail(AdError error) {
        if (contextListener != null) {
            contextListener.register(error);
        }
    }

    public void dismiss(Activity activity) {
        content = null;
    }

    public static final class Callback {
        public final InterstitialLoader loader;

        public Callback(InterstitialLoader loader) {
            this.loader = loader;
        }
    }
}
