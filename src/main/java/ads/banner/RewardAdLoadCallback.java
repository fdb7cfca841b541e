/*
 * Relays the events of one reward-ad load to RewardAdManager's shared listener and keeps the
 * manager's per-type state map in step. Each instance is bound to one ad type and to the
 * AdLoadState that loadAd created for it. Success, failure, reward and close each log and notify
 * the listener if one is set. Failure and close also clear the type's map entry so loadAd can
 * start again, and a close queues that reload itself.
 */
package ads.banner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.Logger;
import app.ui.listener.LifecycleHandler;
import ads.model.AdError;
import ads.model.LoadedAd;
import video.VideoAdController;

public final class RewardAdLoadCallback implements LifecycleHandler {
    public final AdMode adType;
    public final RewardAdManager.AdLoadState loadState;

    public RewardAdLoadCallback(@NonNull AdMode adType, @NonNull RewardAdManager.AdLoadState state) {
        this.adType = adType;
        this.loadState = state;
    }

    @Override
    public void prepare(@NonNull Context context, @Nullable LoadedAd ad) {
        Logger.log("RewardAd", "onAdLoad: type = " + adType.name());
        // Reads the entry now in the map rather than the field, so no time is stamped if the entry
        // was already removed.
        RewardAdManager.AdLoadState loadState = RewardAdManager.loadStates.get(adType);
        if (loadState != null) {
            loadState.loadedTime = System.currentTimeMillis();
        }
        // Drops any reload message for this type still waiting in the handler's queue.
        RewardAdManager.handler.removeMessages(adType.ordinal());
        RewardAdManager.RewardAdListener listener = RewardAdManager.listener;
        if (listener != null) {
            listener.onLoaded(adType);
        }
    }

    @Override
    public void release(@NonNull Context context) {
        Logger.log("RewardAd", "onAdClosed: type = " + adType.name());
        RewardAdManager.RewardAdListener listener = RewardAdManager.listener;
        if (listener != null) {
            listener.onClosed(adType);
        }

        // loader is assigned only as the last step of loadAd, so a close reported before then
        // leaves the entry in place and queues nothing.
        VideoAdController controller = loadState.loader;
        if (controller != null) {
            // The closed ad is spent: its state is dropped and the next load of this type is queued.
            RewardAdManager.loadStates.remove(adType, loadState);
            RewardAdManager.handler.sendEmptyMessage(adType.ordinal());
        }
    }

    @Override
    public void process(@NonNull Context context, @Nullable LoadedAd ad) {
    }

    @Override
    public void dispose() {
        Logger.log("RewardAd", "onRewarded: type = " + adType.name());
        RewardAdManager.RewardAdListener listener = RewardAdManager.listener;
        if (listener != null) {
            listener.onRewarded(adType);
        }
    }

    @Override
    public void register(@NonNull AdError error) {
        Logger.log("RewardAd", "onAdLoadFailed: type = " + adType.name() + ", error = " + error);
        RewardAdManager.RewardAdListener listener = RewardAdManager.listener;
        if (listener != null) {
            listener.onFailed(adType);
        }
        // Unlike release, this removes whatever entry the type has, so the next loadAd call for it
        // is not refused.
        RewardAdManager.loadStates.remove(adType);
    }
}
