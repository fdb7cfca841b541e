/*
 * Continues the gender detection flow for one photo once a string result arrives. A null or empty
 * string counts as failure, which hides loading and shows a failure toast. On success, it goes
 * straight to gender detection when face landmarks are already available, and otherwise runs face
 * detection first with its second argument true.
 */
package app.gallery;

import android.text.TextUtils;

import app.image.Logger;
import app.model.PhotoModel;
import toast.ToastUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.BaseGalleryViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class GenderModelDownloadRunnable implements Runnable {
    public final String gender;
    public final BaseGalleryViewModel viewModel;
    public final float[] faceLandmarks;
    public final PhotoModel mediaFileInfo;
    /**
     * The landmarks may be null, and that choice decides which detection runs next.
     */
    public GenderModelDownloadRunnable(PhotoModel photoModel, BaseGalleryViewModel baseGalleryViewModel, String str, float[] fArr) {
        this.gender = str;
        this.viewModel = baseGalleryViewModel;
        this.faceLandmarks = fArr;
        this.mediaFileInfo = photoModel;
    }

    @Override
    public final void run() {
        String str = this.gender;
        BaseGalleryViewModel baseGalleryViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(baseGalleryViewModel, "this$0");
        PhotoModel photoModel = this.mediaFileInfo;
        Intrinsics.checkNotNullParameter(photoModel, "$mediaFileInfo");
        // TextUtils.isEmpty treats null and "" alike, so both take the failure path.
        if (TextUtils.isEmpty(str)) {
            baseGalleryViewModel.dismissLoading();
            Logger.log("GalleryViewModel", "下载性别检测模型失败");
            ToastUtils.show(R.string.failed);
        } else {
            Logger.log("GalleryViewModel", "下载性别检测模型成功");
            float[] fArr = this.faceLandmarks;
            if (fArr != null) {
                baseGalleryViewModel.startGenderDetect(photoModel, fArr);
            } else {
                baseGalleryViewModel.startFaceDetect(photoModel, true);
            }
        }
    }
}
