/*
 * Failure path for the gender detection flow, run as a Runnable: it hides the view model's loading
 * state, writes a log entry and shows the generic failure toast, matching the failure branch of
 * GenderModelDownloadRunnable.
 */
package app.gallery;

import app.image.Logger;
import toast.ToastUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.BaseGalleryViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class GenderModelFailureRunnable implements Runnable {
    public final BaseGalleryViewModel viewModel;
    public GenderModelFailureRunnable(BaseGalleryViewModel baseGalleryViewModel) {
        this.viewModel = baseGalleryViewModel;
    }
    @Override
    public final void run() {
        BaseGalleryViewModel baseGalleryViewModel = viewModel;
        Intrinsics.checkNotNullParameter(baseGalleryViewModel, "this$0");
        baseGalleryViewModel.dismissLoading();
        Logger.log("GalleryViewModel", "下载性别检测模型失败");
        ToastUtils.show(R.string.failed);
    }
}
