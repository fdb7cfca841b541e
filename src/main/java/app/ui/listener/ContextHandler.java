/*
 * Adds prepare and release steps around a loaded ad to the base ad callbacks.
 */
package app.ui.listener;

import android.content.Context;

import ads.model.LoadedAd;
public interface ContextHandler extends BaseHandler {

    void prepare(Context context, LoadedAd ad);

    void release(Context context);
}
