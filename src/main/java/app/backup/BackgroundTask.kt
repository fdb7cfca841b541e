package app.backup

import zaltavik.ui.ViewUtils
import android.app.Activity
import android.graphics.drawable.Drawable
import app.adapter.ZaltaVikHolder
import app.image.Logger
import com.google.api.services.drive.model.File as DriveFile
import org.greenrobot.eventbus.EventBus

/**
 * kind selects the owner and payload types: 0 expects BackupViewModel with a Drive file, 1 expects
 * a sticker panel with an error event, and any other value expects ZaltaVikHolder with a nullable
 * Drawable.
 */
class BackgroundTask(val kind: Int, val owner: Any, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val vm = owner as BackupViewModel
                Logger.debug(vm.TAG, "delete")
                val driveClient = vm.driveClient!!
                try {
                    (payload as DriveFile).id?.let { driveClient.drive.files().delete(it).execute() }
                } catch (e: Exception) {
                    Logger.debug(vm.TAG, "delete failed: " + e.message)
                    return
                }
                // folderId is cleared even when the file had no id and nothing was deleted.
                vm.folderId = ""
            }
            1 -> {
                // owner is the sticker panel that raised the error; the event goes out on the
                // app's bus.
                EventBus.getDefault().post(payload as Any)
            }
            else -> {
                val holder = owner as ZaltaVikHolder
                val binding = holder.binding
                // Views of a destroyed or finishing activity are left untouched.
                if (binding.ivBg.context is Activity && ((binding.ivBg.context as Activity).isDestroyed || (binding.ivBg.context as Activity).isFinishing)) {
                    return
                }
                val drawable = payload as Drawable?
                binding.ivBg.setImageDrawable(drawable)
                // A null drawable hides ivBg and shows lavImage instead.
                ViewUtils.setVisibleOrGone(binding.ivBg, drawable != null)
                ViewUtils.setVisibleOrGone(binding.lavImage, drawable == null)
            }
        }
    }
}
