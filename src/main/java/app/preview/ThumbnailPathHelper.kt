/*
 * Derives the per-frame JPEG thumbnail path for a source file, and saves a crop in two dispatcher
 * steps: the frame list returned by the IO block is passed into the Main-thread block along with
 * the same view and duration.
 */
package app.preview

import android.content.Context
import app.settings.OpenGlVideoDirs
import velrotix.whatsappstickers.animsticker.ui.widget.slider.ScrollCropView
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpCropWebpActivity
import java.io.File
import app.progress.MaterialBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ThumbnailPathHelper {

    @JvmStatic
    fun buildThumbnailPath(context: Context, filePath: String, frameOrder: Int): String {
        val file = File(filePath)
        val name = file.name
        // Only the last dot counts, so "clip.v2.webp" becomes "clip.v2", and a name with no dot at
        // all, such as "clip", is kept whole.
        val dotIndex = name.lastIndexOf('.')
        val nameWithoutExt = if (dotIndex != -1) name.substring(0, dotIndex) else name
        // No separator is added between the directory string and the name, so frame 3 of
        // "clip.webp" yields that directory followed directly by "clip_thumbnail_3.jpg".
        return OpenGlVideoDirs.getVideoDir(context, "folder_image_preview") + nameWithoutExt + "_thumbnail_" + frameOrder + ".jpg"
    }

    suspend fun saveCroppedImage(
        activity: WebpCropWebpActivity,
        scrollCropView: ScrollCropView,
        pathToCrop: String,
        duration: Long
    ) {
        // The frame list is built on the IO dispatcher and then handed to the Main step, which
        // starts only after the IO step returns.
        @Suppress("UNCHECKED_CAST")
        val materials = withContext(Dispatchers.IO, ScrollDataBlock(pathToCrop, activity, duration, scrollCropView, null)
                as suspend CoroutineScope.() -> List<MaterialBean>)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, LoaderBlock(scrollCropView, materials, duration, null) as suspend CoroutineScope.() -> Unit)
    }
}
