/*
 * Holds the parts of one native banner ad: the ad data, the click listener, an impression tracker,
 * the ad-choices controller and the show listener, all built in the constructor. onClose handles a
 * close request from the ad-choices control by consulting the callback's optional choices
 * listener.
 */
package com.my.target;

import android.content.Context;
import android.view.View;

import app.ads.AdGroup;
import ads.BannerHolder;
import app.ads.CoroutineLauncher;
import app.ads.Logger;
import callbacks.NativeBannerCallback;

public final class NativeBannerEngine implements NativeBannerViewBinder.CloseListener {
    public final AdGroup ad;
    public final ClickListener listener;
    public final EditGuideDismissListener impressionTracker;
    public final EditorFragment adChoices;
    public final BannerShowListener shownListener;
    public boolean closed;
    public BannerHolder adView;

    public NativeBannerEngine(AdGroup ad,
                              NativeBannerController.ControllerHolder callback,
                              CoroutineLauncher coroutineLauncher) {
        listener = callback;
        this.ad = ad;
        AdChoices adChoices = ad.adChoices;

        EditorFragment adChoicesController =
            new EditorFragment(adChoices,
                coroutineLauncher,
                callback);
        // The EditorFragment is always created, but its view listener is attached only when the ad
        // carries AdChoices data.
        if (adChoices != null) {
            adChoicesController.viewListener = adChoicesController.new ViewListener();
        }

        this.adChoices = adChoicesController;
        this.impressionTracker = new EditGuideDismissListener(ad.settings, ad.collection, true);
        // Passing this lets the show listener read adView and listener later, so adView must be
        // set before a show event or no stats are sent.
        this.shownListener = new BannerShowListener(this);
    }

    @Override
    public void onClose(Context context) {
        // The cast is valid because the constructor only accepts a ControllerHolder as the
        // listener.
        NativeBannerController.ControllerHolder holder = (NativeBannerController.ControllerHolder) listener;
        NativeBannerCallback cb = holder.callback;
        NativeBannerController controller = holder.controller;
        NativeBannerCallback.ChoicesListener optionsListener = cb.optionsListener;
        String message;
        // With no choices listener the ad closes by default. With one, shouldCloseAutomatically
        // decides: true closes the ad and reports onAutoClosed, while false leaves it open,
        // reports onCloseDeclined and returns after logging its own message.
        if (optionsListener == null) {
            controller.close(context);
            message = "NativeBannerAdEngine: there is no NativeBannerAdChoicesOptionListener, default behaviour for closing the ad.";
        } else if (optionsListener.shouldCloseAutomatically()) {
            controller.close(context);
            optionsListener.onAutoClosed(cb);
            message = "NativeBannerAdEngine: Ad should close automatically.";
        } else {
            Logger.log(null, "NativeBannerAdEngine: Ad shouldn't close automatically.");
            optionsListener.onCloseDeclined(cb);
            return;
        }
        Logger.log(null, message);
    }

    public interface ClickListener extends View.OnClickListener, BannerUtils.UpdateNotifier {
    }
}
