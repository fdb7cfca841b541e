/*
 * Opens the AI error bottom sheet for an error type and wires its retry and cancel actions back to
 * the home tab. A failed sticker pack creation also cancels the running task before the sheet
 * opens.
 */
package app.fragment

import zaltavik.ui.ZaltaVikManager
import zaltavik.ui.FragmentNavigator
import zaltavik.ui.isNetworkConnected
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.cutout.AiErrorType
import app.cutout.ErrorBottomSheet
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AIStyleActivity

fun showErrorBottomLambda(
    errorType: AiErrorType,
    activity: AppCompatActivity,
    checkNetwork: Boolean,
    host: TabHomeFragment
) {
    if (errorType == AiErrorType.AI_STICKER_PACK_CREATE_FAILED) {
        ZaltaVikManager.instance.cancelTask()
    }
    val bundle = Bundle().also { bundle ->
        bundle.putSerializable("errorType", errorType)
    }
    val errorBottomSheet = FragmentNavigator.createFragment(
        activity,
        ErrorBottomSheet::class.java, bundle, R.id.fragmentContainer, true, true
    ) as ErrorBottomSheet
    // When checkNetwork is set, retry downloads again. Otherwise a failed pack creation reopens
    // the style screen with an empty argument, a network error downloads again, and any other type
    // does nothing.
    errorBottomSheet.onRetry = {
        if (checkNetwork) {
            host.downloadStickerImage()
        } else {
            if (errorType == AiErrorType.AI_STICKER_PACK_CREATE_FAILED) {
                AIStyleActivity.StyleLauncher.start(host.mActivity, "")
            } else if (errorType == AiErrorType.NOT_NETWORK) {
                host.downloadStickerImage()
            }
        }
    }
    errorBottomSheet.onCancel = {
        if (checkNetwork) {
            // Cancel retries the download only when checking was requested and a connection is now
            // present.
            if (isNetworkConnected(host.context)) {
                host.downloadStickerImage()
            }
        }
    }
}
