/*
 * Base ad callbacks plus binding a loaded ad into a supplied root view.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import ads.model.LoadedAd;
public interface ViewHandler extends BaseHandler {

    void bindView(Context context, View root, LoadedAd ad);

}
