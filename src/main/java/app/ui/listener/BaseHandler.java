package app.ui.listener;

import android.content.Context;

import ads.AdError;
import ads.LoadedAd;

/**
 * Every handler interface here extends this, so implementations must also supply process and
 * register.
 */
public interface BaseHandler {

    void process(Context context, LoadedAd ad);

    void register(AdError adError);
}
