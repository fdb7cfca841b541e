/*
 * Failure callback of the download step in TenorActivity. It logs and records the throwable,
 * counts a Tenor API failure, shows an error view for the sticker that failed, and hides the
 * loading indicator. The error type is NOT_NETWORK for a NetworkErrorException and ERROR_OTHERS
 * for anything else. The error view is shown from a coroutine on the activity's lifecycle scope.
 */
package app.tenor;

import android.accounts.NetworkErrorException;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage;

import app.analytics.Analytics;
import app.ads.CoroutineLauncher;
import app.cutout.AiErrorType;
import app.ext.coroutines.LaunchBlockCoroutine;
import androidx.lifecycle.LifecycleOwnerKt;
import app.image.Logger;
import zaltavik.ui.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadFailureHandler2 extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final TenorActivity $this_loadDownloadInfoStep2;
    public final MergeImage $tenorStickerModel;

    public DownloadFailureHandler2(TenorActivity tenorActivity, MergeImage mergeImage) {
        super(1);
        this.$this_loadDownloadInfoStep2 = tenorActivity;
        this.$tenorStickerModel = mergeImage;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(Object DATA) {
        Throwable th = (Throwable) DATA;
        // A null throwable fails here, before any logging or reporting happens.
        Intrinsics.checkNotNullParameter(th, "it");
        Logger.error("TenorActivity", "downLoadThenGoNext onFailure: " + th.getMessage(), th);
        // Every download failure, network ones included, is sent to the crash recorder as well as
        // the log.
        AppUtils.recordCrash(th);
        Analytics.logEvent(this.$this_loadDownloadInfoStep2, EventName.TenorAPI, "TenorAPI_FailureCount");
        // Only NetworkErrorException and its subclasses map to the network error. An IOException
        // such as a socket timeout is not one of them and falls through to ERROR_OTHERS.
        if (th instanceof NetworkErrorException) {
            AiErrorType aiErrorType = AiErrorType.NOT_NETWORK;
            int i = TenorActivity.DEFAULT_FLAG;
            TenorActivity tenorActivity = this.$this_loadDownloadInfoStep2;
            MergeImage mergeImage = this.$tenorStickerModel;
            tenorActivity.getClass();
            // Both branches build the same block; only the captured error type differs.
            kotlin.jvm.functions.Function2 showErrorBottomActivityTask = (scope, continuation) -> { ShowErrorBottomActivityTaskKt.showErrorBottomActivity(tenorActivity, aiErrorType, mergeImage); return kotlin.Unit.INSTANCE; };
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(tenorActivity), null, new LaunchBlockCoroutine(showErrorBottomActivityTask, null), 3);
        } else {
            AiErrorType aiErrorType2 = AiErrorType.ERROR_OTHERS;
            int i2 = TenorActivity.DEFAULT_FLAG;
            TenorActivity tenorActivity2 = this.$this_loadDownloadInfoStep2;
            MergeImage mergeImage2 = this.$tenorStickerModel;
            tenorActivity2.getClass();
            kotlin.jvm.functions.Function2 showErrorBottomActivityTask2 = (scope, continuation) -> { ShowErrorBottomActivityTaskKt.showErrorBottomActivity(tenorActivity2, aiErrorType2, mergeImage2); return kotlin.Unit.INSTANCE; };
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(tenorActivity2), null, new LaunchBlockCoroutine(showErrorBottomActivityTask2, null), 3);
        }
        // The loading indicator is dismissed in both branches, after the error display has been
        // scheduled.
        this.$this_loadDownloadInfoStep2.getViewModel().dismissLoading();
        th.printStackTrace();
        return Unit.INSTANCE;
    }
}
