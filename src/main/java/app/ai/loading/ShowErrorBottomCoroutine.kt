/*
 * Shows an error bottom sheet over the loading screen and wires its retry and cancel actions. For
 * a failed sticker-pack creation, the running task is cancelled before the sheet appears. When
 * retry is true, retry relaunches pack processing on the IO dispatcher with the current task's
 * zip. When retry is false, it finishes the activity for a failed pack and re-uploads the image
 * for any other error. Cancel always finishes the activity.
 */
package app.ai.loading

import android.os.Bundle
import app.ads.CoroutineLauncher
import app.bean.GlobalState
import zaltavik.ui.ZaltaVikManager
import zaltavik.ui.ZaltaVikPackSuccessCoroutine
import zaltavik.ui.FragmentNavigator
import zaltavik.ui.UnzipResultLambda
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import app.cutout.AiErrorType
import app.cutout.ErrorBottomSheet
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AiLoadingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun showErrorBottomCoroutine(
    errorType: AiErrorType,
    activity: AiLoadingActivity,
    retry: Boolean
) {
    if (errorType === AiErrorType.AI_STICKER_PACK_CREATE_FAILED)  ZaltaVikManager.instance.cancelTask()
        val args = Bundle()
        args.putSerializable("errorType", errorType)
        val fragment = FragmentNavigator.createFragment(
            activity,
            ErrorBottomSheet::class.java,
            args,
            R.id.container,
            true,
            true
        ) as ErrorBottomSheet


        //bottom event callbacks
        fragment.onRetry = { ->
            if (retry) {
                val callback = AiReadyCallback(activity)
                // With no current task or an empty zip, nothing is launched and the callback
                // receives false directly.
                if (GlobalState.currentTask != null && GlobalState.currentTask!!.zip.isNotEmpty() ) {
                    CoroutineLauncher.launch(CoroutineScope(Dispatchers.IO), null,
                        ZaltaVikPackSuccessCoroutine(
                            UnzipResultLambda( callback),  GlobalState.currentTask!!.zip, null
                        ), 3
                    )
                } else
                    callback(false)
            } else {
                if (errorType === AiErrorType.AI_STICKER_PACK_CREATE_FAILED) activity.finish()
                else activity.uploadImage()
            }
        }
        fragment.onCancel = { ->
            activity.finish()
        }
    }
