/*
 * Bridges reward-ad events to AiLoadingActivity through its showAd and pending flags. onLoaded
 * shows the loaded reward ad when the activity wants one. It then sets pending to true unless that
 * show succeeded, and onRewarded also sets pending to true. onClosed cancels the running
 * ZaltaVikManager task and finishes the activity only when pending is false and the user is not
 * pro. So closing a shown ad without earning the reward ends the screen, while a reward or a
 * missing ad lets it stay.
 */
package app.ai.loading;

import ads.banner.AdMode;
import ads.banner.RewardAdManager;
import zaltavik.ui.ZaltaVikManager;
import zaltavik.ui.PreferenceUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AiLoadingActivity;
import video.VideoAdController;
import rewarded.RewardedAd;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AdRewardListener implements RewardAdManager.RewardAdListener {
    public final AiLoadingActivity activity;

    public AdRewardListener(AiLoadingActivity aiLoadingActivity) {
        this.activity = aiLoadingActivity;
    }

    @Override
    public final void onLoaded(AdMode adMode) {
        Intrinsics.checkNotNullParameter(adMode, "type");
        AiLoadingActivity aiLoadingActivity = this.activity;
        // Nothing happens, and pending keeps its old value, unless the activity has asked for an
        // ad.
        if (aiLoadingActivity.showAd) {
            boolean z = false;
            if (RewardAdManager.loadStates.containsKey(AdMode.Reward)) {
                HashMap<AdMode, RewardAdManager.AdLoadState> hashMap = RewardAdManager.loadStates;
                RewardAdManager.AdLoadState adLoadState = hashMap.get(AdMode.Reward);
                VideoAdController adLoader = adLoadState != null ? adLoadState.loader : null;
                if (adLoader != null) {
                    RewardedAd rewardedAd = adLoader.ad;
                    if (rewardedAd != null ? rewardedAd.isReady() : false) {
                        RewardedAd rewardedAd2 = adLoader.ad;
                        if (rewardedAd2 != null && rewardedAd2.isReady()) {
                            // z records whether the ad was actually shown; it stays false when the
                            // state entry, the loader or a ready ad is missing.
                            z = adLoader.ad.show(aiLoadingActivity);
                        }
                        // A failed show is reported as a close to whatever listener
                        // RewardAdManager holds, and this happens before pending is updated below.
                        if (!z) {
                            RewardAdManager.RewardAdListener rewardAdListener = RewardAdManager.listener;
                            if (rewardAdListener != null) {
                                rewardAdListener.onClosed(AdMode.Reward);
                            }
                        }
                        // The entry is dropped and rewardShown is set even when the show failed,
                        // so a loaded ad is used at most once.
                        hashMap.remove(AdMode.Reward);
                        RewardAdManager.rewardShown = true;
                    }
                }
            }
            aiLoadingActivity.pending = !z;
        }
    }

    @Override
    public final void onClosed(AdMode adMode) {
        Intrinsics.checkNotNullParameter(adMode, "type");
        AiLoadingActivity aiLoadingActivity = this.activity;
        if (!aiLoadingActivity.pending && !PreferenceUtils.isProUser()) {
            ZaltaVikManager.instance.cancelTask();
            aiLoadingActivity.finish();
        }
    }

    @Override
    public final void onFailed(AdMode adMode) {
        Intrinsics.checkNotNullParameter(adMode, "type");
    }

    @Override
    public final void onRewarded(AdMode adMode) {
        Intrinsics.checkNotNullParameter(adMode, "type");
        this.activity.pending = true;
    }
}
