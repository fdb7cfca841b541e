package app.fragment;

import android.accounts.NetworkErrorException;

import app.analytics.Analytics;
import app.cutout.AiErrorType;
import app.image.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage;
import zaltavik.ui.AppUtils;

/**
 * A search result could not be downloaded: the failure is logged and counted, and the error sheet
 * tells whether the network is at fault and offers a retry.
 */
public final class DownloadFailureHandler implements Function1<Throwable, Unit> {
    public final MergeImage image;
    public final ImageListFragment fragment;

    public DownloadFailureHandler(MergeImage image, ImageListFragment fragment) {
        this.image = image;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Throwable error) {
        Logger.logError("ImageListFragment", "download failed: " + image.getUrl(), error);
        AppUtils.recordCrash(error);
        Analytics.logEvent(fragment.getAppActivity(), EventName.TenorAPI, "TenorAPI_FailureCount");
        fragment.getViewModel().dismissLoading();
        new ShowErrorBottomCoroutine(fragment, error instanceof NetworkErrorException ? AiErrorType.NOT_NETWORK : AiErrorType.ERROR_OTHERS, image).show();
        return Unit.INSTANCE;
    }
}
