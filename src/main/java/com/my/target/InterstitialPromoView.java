/*
 * Declares the contract for an interstitial promo view: it exposes its root view and an optional
 * close button, takes a video ad and a click-area config, can be closed, and reports events
 * through a listener.
 */
package com.my.target;

import app.ads.DefaultConfig;
import app.ads.VideoAd;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface InterstitialPromoView {

    @NonNull
    View getView();

    void setBanner(@NonNull VideoAd videoAd);

    void setInterstitialPromoViewListener(@Nullable Listener listener);

    @Nullable
    View getCloseButton();

    void setClickArea(@NonNull DefaultConfig DefaultConfig);

    void close();
    interface Listener extends UrlCheckCoroutine.OptionsListener {
    }
}
