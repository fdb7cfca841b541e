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

    @Override public final void bindView(Context context, View view, LoadedAd loadedAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.log("BannerAd", "onAdLoad");
        // A null view is only logged. The state is not updated and nothing is shown.
        if (view == null) {
            Logger.log("BannerAd", "onAdLoad but view = null !!!");
        } else {
            BannerAd.BannerState bannerState = this.adRecord;
            // Show and refresh times are reset for the new view. The listener field receives the
            // load time in milliseconds.
            bannerState.showTime = 0L;
            bannerState.refreshTime = 0L;
            bannerState.listener = System.currentTimeMillis();
            bannerState.view = view;
            HashMap<AdType, BannerAd.BannerState> hashMap = BannerAd.bannerStates;
            BannerAd.showAd(bannerState, true);
        }
    }

    @Override public final void register(AdError adError) {
        Logger.log("BannerAd", "onAdLoadFailed : " + adError);
        // This type's entry is dropped before any retry is scheduled.
        BannerAd.bannerStates.remove(this.adRecord.adType);
        Handler handler = BannerAd.refreshHandler;
        // The type's pending message is cleared first, so at most one retry is queued. The retry
        // fires after failRefreshIntervalMs, and only when autoRequestAfterFail is set.
        int what = this.adRecord.adType.ordinal();
        handler.removeMessages(what);
        if (BannerAd.autoRequestAfterFail) {
            handler.sendEmptyMessageDelayed(what, BannerAd.failRefreshIntervalMs);
        }
    }

    @Override public final void process(Context context, LoadedAd loadedAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.log("BannerAd", "onAdClick");
    }
}
