/*
 * Ad callback contract: process receives a loaded ad with a Context, and register receives a load
 * error.
 */
package app.ui.listener;

import android.content.Context;

import ads.model.AdError;
import ads.model.LoadedAd;
public interface BaseHandler {

    void process(Context context, LoadedAd ad);

    void register(AdError adError);
}
