/*
 * Adds binding a loaded ad into a given root view to the base ad callbacks.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import ads.model.LoadedAd;
public interface ViewBindingHandler extends BaseHandler {

    void bindView(Context context, View root, LoadedAd ad);
}
