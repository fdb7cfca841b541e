/*
 * Called with the downloaded file's path: it hides the loading state, logs a success-count event
 * and opens the crop screen on that file.
 */
package app.fragment;

import app.analytics.Analytics;
import app.tallemex.WebpEditBaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;

/**
 * A search result has been downloaded: it goes on to the crop screen.
 */
public final class DownloadSuccessHandler implements Function1<String, Unit> {
    public final ImageListFragment fragment;

    public DownloadSuccessHandler(ImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String outputFilePath) {
        // Loading is hidden first, so the overlay is gone before the crop screen opens.
        fragment.getViewModel().dismissLoading();
        Analytics.logEvent(fragment.getAppActivity(), EventName.TenorAPI, "TenorAPI_SuccessCount");
        WebpEditBaseActivity.CropActivityLauncher.launchCrop(fragment.getAppActivity(), outputFilePath);
        return Unit.INSTANCE;
    }
}
