package app.backup

import zaltavik.ui.ViewUtils
import android.app.Activity
import android.graphics.drawable.Drawable
import app.adapter.ZaltaVikHolder
import app.dispatch.StickerFragment
import app.image.Logger
import com.google.api.services.drive.model.File as DriveFile
import event.ErrorEvent

/**
 * kind selects the owner and payload types: 0 expects BackupViewModel with a Drive file, 1 expects
 * StickerFragment with ErrorEvent, and any other value expects ZaltaVikHolder with a nullable
 * Drawable.
 */
class BackgroundTask(val kind: Int, val owner: Any, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val vm = owner as BackupViewModel
                Logger.debug(vm.TAG, "delete")
                val driveClient = vm.driveClient!!
                (payload as DriveFile).id?.let { driveClient.drive.files().delete(it).execute() }
                // folderId is cleared even when the file had no id and nothing was deleted.
                vm.folderId = ""
            }
            1 -> {
                val fragment = owner as StickerFragment
                val event = payload as ErrorEvent
                fragment.eventBus().post(event)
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
