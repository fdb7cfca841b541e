/*
 * Base ad callbacks plus prepare, release and a final dispose step for teardown.
 */
package app.ui.listener;

import android.content.Context;

import ads.model.LoadedAd;
public interface LifecycleHandler extends BaseHandler{

    void prepare(Context context, LoadedAd ad);

    void release(Context context);

    void dispose();
}
