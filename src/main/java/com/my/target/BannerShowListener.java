/*
 * Reacts to the banner being shown. If the owning NativeBannerEngine has a container view, it
 * stops the controller's tracker, sends the ad's "playbackStarted" stats with that view's Context,
 * logs the banner id and calls the show callback if one is set. The engine's listener must be a
 * NativeBannerController.ControllerHolder for the cast to succeed.
 */
package com.my.target;

import android.view.View;

import ads.BannerHolder;
import app.ads.BaseAdNode;
import app.ads.EventDispatcher;
import app.ads.StringFormatter;
import callbacks.NativeBannerCallback;

public final class BannerShowListener extends EditGuideDismissListener.Callback {
    public final NativeBannerEngine parent;

    public BannerShowListener(NativeBannerEngine parent) {
        this.parent = parent;
    }

    @Override
    public void onShown() {
        BannerHolder container = parent.adView;
        View containerView = container != null ? container.getView() : null;

        // Without an attached view there is no Context for sending stats, so the method returns
        // and the show callback is not called either.
        if (containerView == null) {
            return;
        }

        NativeBannerController.ControllerHolder controllerHolder =
                (NativeBannerController.ControllerHolder) parent.listener;
        NativeBannerController controller = controllerHolder.controller;

        if (controller.tracker != null) {
            controller.tracker.stop();
        }

        BaseAdNode section = controller.ad;

        EventDispatcher.send(containerView.getContext(), section.stats.statsFor("playbackStarted"));

        NativeBannerCallback.ShowCallback showCallback = controller.callback.shownCallback;
        StringFormatter.appendAndLog(new StringBuilder("NativeBannerAdEngine: Ad shown, banner Id = "), section.bannerId, null);

        if (showCallback != null) {
            showCallback.onBannerShown();
        }
    }
}
