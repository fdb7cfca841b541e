/*
 * Fragment counterpart of ActivityDownloadSuccess. Given the saved file path, it dismisses the
 * loading dialog of the fragment's view model, logs a success event and opens the crop screen on
 * that file from getAppActivity().
 */
package app.tenor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.analytics.Analytics;

import app.tallemex.WebpEditBaseActivity;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;

import kotlin.Unit;

public final class SearchDownloadSuccess extends Lambda implements Function1 {
    public final TenorFragment handler;

    public SearchDownloadSuccess(TenorFragment tenorFragment) {
        super(1);
        this.handler = tenorFragment;
    }

    @Override
    public Object invoke(Object obj) {
        final String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "outputFilePath");
        handler.getViewModel2().dismissLoading();
        Analytics.logEvent(handler.getAppActivity(), EventName.TenorAPI, "TenorAPI_SuccessCount");
        WebpEditBaseActivity.CropActivityLauncher.launchCrop(handler.getAppActivity(), str);
        return Unit.INSTANCE;
    }
}
