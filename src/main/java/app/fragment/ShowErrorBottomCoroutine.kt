/*
 * Opens an ErrorBottomSheet over root_fragment for one AiErrorType, passed in the arguments as a
 * serializable under "errorType". Retry reruns ImageListFragment.handleImageClick with the same
 * image and host, and does nothing when the image is null. The cancel and dismiss callbacks are
 * set to empty lambdas.
 */
package app.fragment

import zaltavik.ui.FragmentNavigator
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.cutout.AiErrorType
import app.cutout.ErrorBottomSheet
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.tenor.model.MergeImage

class ShowErrorBottomCoroutine(private val host: ImageListFragment, errorType: AiErrorType, private val image: MergeImage?) {

    private val errorType: AiErrorType = errorType

    fun show() {
        val activity: AppCompatActivity = host.appActivity

        // 创建 Bundle
        val bundle = Bundle()
        // 传入当前错误枚举值
        bundle.putSerializable("errorType", errorType)

        // 创建 BottomSheet Fragment
        val fragment: ErrorBottomSheet = FragmentNavigator.createFragment(
            activity,
            ErrorBottomSheet::class.java,
            bundle,
            R.id.root_fragment,
            true,
            true
        ) as ErrorBottomSheet

        // 设置回调
        fragment.onRetry = { if (image != null) ImageListFragment.handleImageClick(image, host) }

        // 设置取消/关闭回调
        fragment.onCancel = {  }
        fragment.onDismiss = {  }
    }
}
