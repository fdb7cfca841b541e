package app.tallemex

import zaltavik.ui.FileUtils
import android.net.Uri
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity
import kotlinx.coroutines.delay
import parcel.StringConcat
import sticker.render.ShapeFilter
import app.settings.OpenGlVideoDirs
import java.io.File

/**
 * After a 500 ms pause, waits for the shape filter to be absent or to report a full crop. It then
 * prepares the GL view and starts recording a WebP to a freshly cleared cache path.
 */
internal suspend fun startRecordCoroutine(filter: ShapeFilter?, activity: WebpCropWebpActivity) {
    delay(500)
    // Poll until there is no shape filter or it reports a full crop
    while (true) {
        // A null filter ends the wait at once. A non-null filter is rechecked every 50 ms with no
        // time limit.
        if (filter == null || filter.isFullCrop) break
        delay(50)
    }
    activity.binding.cropGlView.prepareForRecord()
    activity.pendingMessage = StringConcat.concat(OpenGlVideoDirs.getVideoDir(activity, "folder_webp"), "cropCache.webp")
    // Deleting the old cache file first means a leftover file from an earlier run is not left in
    // place as the output.
    FileUtils.deleteFile(activity.pendingMessage)
    // The output size matches the GL view, and its frame rate is truncated to a whole number.
    activity.controller.startWithDefaultParams(
        activity.binding.cropGlView.width,
        activity.binding.cropGlView.height,
        activity.binding.cropGlView.frameRate().toInt(),
        Uri.fromFile(File(activity.pendingMessage)), false
    )
}
