package sync

import android.media.MediaScannerConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import zaltavik.ui.AppConstants
import java.io.File

/**
 * Hands the stickers saved to the shared "Own Sticker" folder to the media scanner, so that the
 * gallery and other apps see them; run once storage may be read.
 */
class StickerScanner {
    fun scan(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            val files = File(AppConstants.ownStickerDirectory).listFiles()?.filter { it.isFile } ?: return@launch
            if (files.isNotEmpty()) {
                MediaScannerConnection.scanFile(
                    StickerApplication.getAppContext(), files.map { it.absolutePath }.toTypedArray(), null, null
                )
            }
        }
    }

    companion object {
        @JvmStatic
        val instance = StickerScanner()
    }
}
