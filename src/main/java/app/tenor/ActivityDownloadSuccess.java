/*
 * Handles a finished download for TenorActivity. Given the path of the saved file, it hides the
 * loading dialog, counts a success event under TenorAPI and opens the crop screen on that file. As
 * a one-argument Kotlin function object, a download routine can call it with just the output path.
 */
package app.tenor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.analytics.Analytics;

import app.tallemex.WebpEditBaseActivity;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.TenorActivity;

import kotlin.Unit;

public final class ActivityDownloadSuccess extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final TenorActivity activity;

    public ActivityDownloadSuccess(TenorActivity tenorActivity) {
        super(1);
        this.activity = tenorActivity;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        // A non-String argument fails here with ClassCastException, and the next line rejects a
        // null path.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "outputFilePath");
        int flag = TenorActivity.DEFAULT_FLAG;
        this.activity.getViewModel().dismissLoading();
        Analytics.logEvent(this.activity, EventName.TenorAPI, "TenorAPI_SuccessCount");
        WebpEditBaseActivity.CropActivityLauncher.launchCrop(this.activity, str);
        return Unit.INSTANCE;
    }
}
