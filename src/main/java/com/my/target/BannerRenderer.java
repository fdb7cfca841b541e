/*
 * Binds one carousel card to an AdBannerView and sends the card's "render" stats through
 * EventDispatcher only on the first bind, using the host BannerList's shownBanners collection to
 * remember which cards were seen. bindView records the position, marks the card shown, then gives
 * the view the card and this object as listener; unbindView clears both.
 */
package com.my.target;

import android.view.View;

import ads.AdBannerView;
import app.ads.BaseRequest;
import app.ads.CarouselCard;
import app.ads.EventDispatcher;
import app.ads.ListenerMarker;

import java.util.ArrayList;

public final class BannerRenderer implements DialogHelper, ListenerMarker {
    public final DialogHelper.Host host;
    public final CarouselCard banner;
    public int position;

    public BannerRenderer(CarouselCard banner, BannerList host) {
        this.banner = banner;
        this.host = host;
    }

    @Override
    public void bindView(AdBannerView view, int position) {
        this.position = position;

        // The cast holds because the constructor only accepts a BannerList, even though the field
        // is typed as DialogHelper.Host.
        BannerList list = (BannerList) host;

        if (!list.shownBanners.contains(banner)) {
            // send the render stats the first time this banner is shown
            CarouselController controller = (CarouselController) list.scanListener;
            ArrayList<BaseRequest> stats = banner.stats.statsFor("render");
            View bannerView = controller.view;
            EventDispatcher.send(bannerView.getContext(), stats);
            list.shownBanners.add(banner);
        }

        view.setBanner(banner);
        view.setListener(this);
    }

    @Override
    public void unbindView(AdBannerView view) {
        view.setBanner(null);
        view.setListener(null);
    }
}
