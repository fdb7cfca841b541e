package app.tallemex

import android.net.Uri
import app.settings.OpenGlVideoDirs
import kotlinx.coroutines.CoroutineScope
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity
import java.io.File

/**
 * Starts the edit screen's export once the shapes are back to full size: the recorder opens a new
 * animated WebP (its uri kept as the screen's stickerUri) for the clip's length and takes each
 * frame the surface draws from the clip's start; PickerListener hears when the file is done.
 */
class ShapeResetTask(private val activity: WebpEditWebpActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val output = File(OpenGlVideoDirs.getVideoDir(activity, "export"), "${System.currentTimeMillis()}.webp")
        val uri = Uri.fromFile(output)
        activity.stickerUri = uri
        activity.binding.webpSurfaceView.prepare()
        activity.getCache().startWithDefaultParams(512, 512, activity.binding.webpSurfaceView.duration.toInt(), uri, true)
        activity.binding.webpSurfaceView.start()
    }
}
