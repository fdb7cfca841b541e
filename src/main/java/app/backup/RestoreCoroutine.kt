/*
 * Restores the Drive backup folder into the local sticker directory and drives the progress dialog
 * along the way. restore makes sure a Drive client exists, opens the loading dialog and launches
 * RestoreCoroutine on the IO dispatcher, keeping the job in signInJob. The coroutine measures the
 * backup folder and downloads it with DownloadToFolderCoroutine, reporting progress into a
 * ProgressState. It then passes the outcome to onRestoreSuccess or onRestoreFailed, and it waits
 * on the state's timeLeft so the bar can finish first.
 */
package app.backup

import zaltavik.ui.StickerPackUtil
import zaltavik.ui.isNetworkConnected
import android.app.Activity
import app.image.Logger
import app.drive.DownloadToFolderCoroutine
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.BackupActivity

private class RestoreCoroutine(
    private val viewModel: BackupViewModel,
    private val progress: ProgressState,
    private val onProgress: (Int) -> Unit,
    private val activity: Activity,
    private val onSizeFound: (Long) -> Unit,
    private val onComplete: (Pair<Boolean, Long>, BackupError?) -> Unit
) {
    
    suspend fun CoroutineScope.run() {
        // Called before any Drive work, with the same progress state and callback that the rest of
        // the run updates.
        viewModel.restartDriveJob(progress, onProgress)

        try {
            val path = StickerPackUtil.getStickerDirectory(activity)
            val localDirectory = File(path)
            
            // The folder size is reported through onSizeFound and is also passed to the download
            // as its total.
            val folderSize = viewModel.driveClient!!.getDriveFolderSize("OwnStickerMaker_Backup")
            onSizeFound(folderSize)
            
            if (!isActive) {
                Logger.debug(viewModel.TAG, "restore cancelled")
                return
            }

            val downloadCoroutine = DownloadToFolderCoroutine(
                viewModel.driveClient!!,
                "OwnStickerMaker_Backup",
                0L,
                localDirectory,
                folderSize,
                { viewModel.updateProgress(it, progress) }
            )
            
            // The download runs on the IO dispatcher. Its result pairs a Long with an error
            // string, and the error is null when the download succeeds.
            val result = withContext(Dispatchers.IO) {
                downloadCoroutine(this)
            }
            
            if (!isActive) {
                Logger.debug(viewModel.TAG, "restore cancelled")
                return
            }
            
            val error = result.second
            if (error != null) {
                // Error "2" becomes NoStickerPack only while the device has a network connection.
                // Without a connection it becomes Other, as any unlisted code does.
                val dialogError = when (error) {
                    "1" -> BackupError.Timeout
                    "2" -> {
                        if (isNetworkConnected(activity)) BackupError.NoStickerPack
                        else BackupError.Other
                    }

                    else -> BackupError.Other
                }
                viewModel.onRestoreFailed(dialogError, onComplete)
                return
            }
            
            // A first value of zero with no error still counts as a failed restore and is reported
            // as NoStickerPack.
            if (result.first == 0L) {
                viewModel.onRestoreFailed(BackupError.NoStickerPack, onComplete)
                return
            }
            
            viewModel.updateProgress(100, progress)

            //wait for the loading bar to complete
            if (progress.timeLeft == 0L) delay(200)
            // timeLeft is the animation time still needed to reach 100. If it was never set, the
            // line above has already waited 200 ms instead.
            delay(progress.timeLeft)
            // If the animation has not reached 100 by now, the bar is set to 100 here and given 50
            // ms to show it.
            if (progress.currentProgress != 100) {
                progress.currentProgress = 100
                onProgress(progress.currentProgress)
                delay(50)  
            }
            
            if (!isActive) {
                Logger.debug(viewModel.TAG, "restore cancelled")
                return
            }
            
            viewModel.onRestoreSuccess(activity, result.first, onComplete)
            
        } catch (e: CancellationException) {
            // Kotlin coroutine cancellation uses this same exception type, so a cancelled restore
            // is only logged and onComplete is never called.
            Logger.debug(viewModel.TAG, "CancellationException Restore cancelled: ${e.message}")
            Logger.debug(viewModel.TAG, "Backup cancelled")
        } catch (e: Exception) {
            Logger.error(viewModel.TAG, "Restore failed", e)
            viewModel.onRestoreFailed(BackupError.Other, onComplete)
        }
    }
}

/**
 * Restores the account's Drive backup over the local sticker packs behind the progress dialog.
 * onStart and onEnd bracket the run; onResult gets the outcome. All run on the main thread.
 */
fun BackupViewModel.restore(
    activity: BackupActivity, email: String, onStart: () -> Unit, onEnd: () -> Unit,
    onResult: (Pair<Boolean, Long>, BackupError) -> Unit
) {
    // The Drive client is created once and then reused. If it still cannot be made, nothing
    // starts: neither the dialog nor onStart is shown.
    if (driveClient == null) driveClient = BackupViewModel.createDriveClient(activity, email)
    if (driveClient == null) return
    backupStartedTime = System.currentTimeMillis()
    showLoadingDialog(activity, true)
    onStart()
    val progress = ProgressState()
    signInJob = viewModelScope.launch(Dispatchers.IO) {
        try {
            // Progress updates and the result are posted to the main thread. A null error reaches
            // onResult as BackupError.Other, and the size callback is ignored.
            RestoreCoroutine(this@restore, progress, { p -> viewModelScope.launch(Dispatchers.Main) { updateProgressBar(p) } }, activity, {}, { result, error ->
                viewModelScope.launch(Dispatchers.Main) { onResult(result, error ?: BackupError.Other) }
            }).apply { run() }
        } finally {
            // NonCancellable lets onEnd run on the main thread even when the job was cancelled.
            withContext(NonCancellable + Dispatchers.Main) { onEnd() }
        }
    }
}
