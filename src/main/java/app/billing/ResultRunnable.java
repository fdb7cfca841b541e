/*
 * Runnable whose action number decides what it does with its target. Action 0 treats the target as
 * a one-argument Kotlin function and calls it with PreferenceUtils.isProUser(), read when the
 * runnable runs. Any other action treats the target as a BaseGalleryViewModel: it dismisses its
 * loading state, logs an error and shows the AI model error toast. A target of the wrong type for
 * its action fails with a ClassCastException.
 */
package app.billing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import zaltavik.ui.PreferenceUtils;
import app.backup.BaseLoadingDialog;
import app.image.Logger;
import toast.ToastUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.BaseGalleryViewModel;

public final class ResultRunnable implements Runnable {

    public final int action;
    public final Object target;

    public ResultRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                Boolean isPro = PreferenceUtils.isProUser();
                ((Function1) this.target).invoke(isPro);
                return;
            }
            default: {
                BaseLoadingDialog viewModel = (BaseGalleryViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.dismissLoading();
                Logger.error("GalleryViewModel", "下载人脸检测模型失败");
                ToastUtils.show(R.string.ai_model_api_error);
                return;
            }
        }
    }
}
