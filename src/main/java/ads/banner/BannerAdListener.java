/*
 * Handles banner load results for one BannerState. A loaded view is stored on the state and handed
 * to BannerAd.showAd. A failure removes the state from BannerAd's shared map and may schedule a
 * retry on its refresh handler. A click is only logged.
 */
package ads.banner;

import kotlin.jvm.internal.Intrinsics;

import ads.model.AdError;
import ads.model.LoadedAd;

import app.image.Logger;

import app.ui.listener.ViewBindingHandler;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.HashMap;

/**
 * 横幅广告回调：处理加载成功、加载失败与点击
 */
public final class BannerAdListener implements ViewBindingHandler {

    public final BannerAd.BannerState adRecord;

    public BannerAdListener(BannerAd.BannerState bannerState) {
        this.adRecord = bannerState;
    }

    /**
     * A null view is only logged; the state keeps its earlier values and nothing is shown.
     */
    @Override public final void bindView(Context context, View view, LoadedAd loadedAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.log("BannerAd", "onAdLoad");
        if (view == null) {
            Logger.log("BannerAd", "onAdLoad but view = null !!!");
        } else {
            BannerAd.BannerState bannerState = this.adRecord;
            // Show and refresh times restart at 0, and setListener receives the load time. The
            // view is set last, so the state is fully updated before showAd is called.
            bannerState.setShowTime(0L);
            bannerState.setRefreshTime(0L);
            bannerState.setListener(System.currentTimeMillis());
            bannerState.setView(view);
            HashMap<AdType, BannerAd.BannerState> hashMap = BannerAd.INSTANCE.getBannerStates();
            BannerAd.INSTANCE.showAd(bannerState, true);
        }
    }

    @Override public final void register(AdError adError) {
        Logger.log("BannerAd", "onAdLoadFailed : " + adError);
        // The state is removed by its AdType. The type's ordinal is then used as the handler
        // message what, which gives each banner type its own retry slot.
        BannerAd.INSTANCE.getBannerStates().remove(this.adRecord.getAdType());
        Handler handler = BannerAd.INSTANCE.getRefreshHandler();
        // The type's pending message is cleared first, so at most one retry is queued. The retry
        // fires after failRefreshIntervalMs, and only when autoRequestAfterFail is set.
        int what = this.adRecord.getAdType().ordinal();
        handler.removeMessages(what);
        if (BannerAd.INSTANCE.getAutoRequestAfterFail()) {
            handler.sendEmptyMessageDelayed(what, BannerAd.INSTANCE.getFailRefreshIntervalMs());
        }
    }

    @Override public final void process(Context context, LoadedAd loadedAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.log("BannerAd", "onAdClick");
    }
}
