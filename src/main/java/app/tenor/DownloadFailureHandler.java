/*
 * Handles a failed image download in TenorFragment. It logs and records the throwable, counts a
 * failure event and shows an error bottom sheet for the image that failed. A NetworkErrorException
 * selects the no-network error type, and any other throwable selects the generic one. The sheet is
 * shown from a coroutine in the fragment's lifecycle scope, so it is cancelled if that lifecycle
 * is destroyed first.
 */
package app.tenor;

import android.accounts.NetworkErrorException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.analytics.Analytics;

import androidx.lifecycle.LifecycleOwnerKt;

import app.image.Logger;

import zaltavik.ui.AppUtils;

import app.cutout.AiErrorType;

import app.ads.CoroutineLauncher;

import app.ext.coroutines.LaunchBlockCoroutine;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage;

import kotlin.Unit;

public final class DownloadFailureHandler extends Lambda implements Function1 {
    public final TenorFragment handler;
    public final MergeImage image;

    public DownloadFailureHandler(TenorFragment tenorFragment, MergeImage mergeImage) {
        super(1);
        this.handler = tenorFragment;
        this.image = mergeImage;
    }

    @Override
    public Object invoke(Object obj) {
        final Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "");
        Logger.logError("TenorActivity", "downLoadThenGoNext onFailure: " + th.getMessage(), th);
        AppUtils.recordCrash(th);
        Analytics.logEvent(handler.getAppActivity(), EventName.TenorAPI, "TenorAPI_FailureCount");
        // Only this exact type, or a subclass, counts as offline. Other I/O errors go to
        // ERROR_OTHERS.
        if (th instanceof NetworkErrorException) {
            CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(handler), null, new LaunchBlockCoroutine(new ShowErrorBottomFragmentTask(handler, AiErrorType.NOT_NETWORK, image, null), null), 3);
        } else {
            CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(handler), null, new LaunchBlockCoroutine(new ShowErrorBottomFragmentTask(handler, AiErrorType.ERROR_OTHERS, image, null), null), 3);
        }
        // Runs after either branch and does not wait for the coroutine, so the loading dialog
        // closes before the sheet appears.
        handler.getViewModel2().dismissLoading();
        th.printStackTrace();
        return Unit.INSTANCE;
    }
}
