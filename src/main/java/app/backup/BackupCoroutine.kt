/*
 * Runs one Drive backup of the sticker directory as a coroutine, updating the shared ProgressState
 * and reporting through view-model callbacks. BackupCoroutine lists the existing backups, checks
 * the quota, creates a folder, and uploads the preferences. It then uploads the images on IO, tops
 * progress up to 100, and deletes the older backup folders. A failing step ends the run through
 * onBackupFailed with a mapped BackupError, and scope.isActive is checked between steps. The
 * backup extension creates the client and the dialog, launches the run on IO as signInJob, and
 * posts progress and the result to the main thread.
 */
package app.backup

import android.app.Activity
import app.drive.BackupImagesSuspend
import app.drive.DriveBackupHelper
import app.image.Logger
import app.image.WorkerTask
import androidx.lifecycle.viewModelScope
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.BackupActivity
import zaltavik.ui.StickerPackUtil
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class BackupCoroutine(val viewModel: BackupViewModel, val progress: ProgressState, val onProgress: (Int) -> Unit, val onResult: (Pair<Boolean, Long>, BackupError?) -> Unit, val activity: Activity, val backupFile: File, val onSize: (Long) -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is called first, so it happens even when the run ends early.
        viewModel.restartDriveJob(progress, onProgress)
        val tag = viewModel.TAG

        try {
            // The listing is taken before the new folder exists. Its folders are deleted only
            // after a successful upload.
            val driveFiles = viewModel.driveClient!!.listBackupFiles()

            // Cancellations before the upload only log and return, without calling onResult. After
            // the upload, cancellations go through onBackupCancelled.
            if (!scope.isActive) {
                Logger.debug(tag, "Backup cancelled")
                return
            }

            if (viewModel.driveClient!!.isQuotaExceeded()) {
                viewModel.onBackupFailed(BackupError.DriveNoStorage, onResult)
                return
            }

            val folderId = viewModel.driveClient!!.createFolder(activity, "OwnStickerMaker_Backup", null)
            if (folderId == null) {
                viewModel.onBackupFailed(BackupError.Other, onResult)
                return
            }
            viewModel.folderId = folderId

            if (!scope.isActive) {
                Logger.debug(tag, "Backup cancelled")
                return
            }

            // A folder id of "1" from createFolder is reported as a timeout instead of being used.
            if (viewModel.folderId == "1") {
                viewModel.onBackupFailed(BackupError.Timeout, onResult)
                return
            }

            val prefFile = viewModel.driveClient!!.uploadPreferencesBackup(viewModel.folderId)
            if (prefFile == null) {
                viewModel.onBackupFailed(BackupError.Other, onResult)
                return
            }

            // A preferences file without an id counts as a timeout, while a null file counts as
            // Other.
            if (prefFile.id == null) {
                viewModel.onBackupFailed(BackupError.Timeout, onResult)
                return
            }

            if (!scope.isActive) {
                Logger.debug(tag, "Backup cancelled")
                return
            }

            val folderSize = DriveBackupHelper.getLocalFolderSize(backupFile)
            if (!scope.isActive) {
                Logger.debug(tag, "Backup cancelled")
                return
            }

            // onSize is skipped for an empty folder of 0 bytes.
            if (folderSize != 0L) onSize(folderSize)

            val uploadTask = BackupImagesSuspend(folderSize, viewModel.driveClient!!, backupFile, viewModel.folderId) { prog ->
                viewModel.updateProgress(prog, progress)
            }

            // result.first holds success, and result.second holds the error code that is mapped
            // below.
            val result = withContext(Dispatchers.IO, uploadTask)

            if (!scope.isActive) {
                viewModel.onBackupCancelled()
                return
            }

            if (!result.first) {
                val timeoutError = "1"
                val noStickerError = "2"
                // Code "1" maps to Timeout, "2" maps to NoStickerPack, and anything else,
                // including null, maps to Other.
                val errorType = if (result.second == timeoutError) BackupError.Timeout else if (result.second == noStickerError) BackupError.NoStickerPack else BackupError.Other
                viewModel.onBackupFailed(errorType, onResult)
                return
            }

            viewModel.updateProgress(100, progress)

            // With no time left, the run still waits 200 ms, and delay(0) then returns at once.
            // For example, timeLeft 0 waits 200 ms in total, while timeLeft 300 waits 300 ms.
            if (progress.timeLeft == 0L) {
                delay(200L)
            }
            delay(progress.timeLeft)

            if (!scope.isActive) {
                viewModel.onBackupCancelled()
                return
            }

            // If the state has not reached 100, it is forced there, the UI is told directly, and a
            // 50 ms pause follows.
            if (progress.currentProgress != 100) {
                progress.currentProgress = 100
                onProgress(100)
                delay(50L)
            }

            if (!scope.isActive) {
                viewModel.onBackupCancelled()
                return
            }

            // Remove every backup folder other than the one just written
            if (!driveFiles.isNullOrEmpty()) {
                // Deletes run on the thread pool without being awaited. BackgroundTask kind 0
                // clears viewModel.folderId after each successful delete, so folderId can become
                // empty while onBackupSuccess or later code is reading it.
                for (df in driveFiles) {
                    Logger.debug(tag, "delete old folder id = " + df.id + "  backupFolderId = " + viewModel.folderId)
                    if (df.id != viewModel.folderId) {
                        Logger.debug(tag, "delete1")
                        WorkerTask.THREAD_POOL_EXECUTOR.execute(BackgroundTask(0, viewModel, df))
                    }
                }
            } else {
                // When there were no earlier backups, the new folder id is cleared as well.
                viewModel.folderId = ""
            }

            viewModel.onBackupSuccess(folderSize, onResult)
        } catch (e: CancellationException) {
            // On the JVM, kotlinx's CancellationException is this same type. Coroutine
            // cancellation, including cancellation raised by delay, therefore lands here and only
            // logs, without calling onResult.
            Logger.debug(tag, "CancellationException Backup cancelled: " + e.message)
            Logger.debug(tag, "Backup cancelled")
        } catch (e: Exception) {
            Logger.error(tag, "Backup failed", e)
            // Any other failure, including Drive I/O errors, is reported as Other.
            viewModel.onBackupFailed(BackupError.Other, onResult)
        }
    }
}

/**
 * Backs the sticker packs up to the account's Drive behind the progress dialog. When it worked,
 * onSaved gets the backup's size and date and onCount its pack count; onResult gets the outcome.
 * All three run on the main thread.
 */
fun BackupViewModel.backup(
    activity: BackupActivity, email: String, onSaved: (String, Long) -> Unit, onCount: (Int) -> Unit,
    onResult: (Pair<Boolean, Long>, BackupError) -> Unit
) {
    // The client is created once and kept on the view model for later runs.
    if (driveClient == null) driveClient = BackupViewModel.createDriveClient(activity, email)
    // Without a client the account chooser is open; the user starts the backup again after it.
    if (driveClient == null) return
    backupStartedTime = System.currentTimeMillis()
    showLoadingDialog(activity, false)
    val progress = ProgressState()
    val stickers = File(StickerPackUtil.getStickerDirectory(activity))
    // The job is kept in signInJob. Invoking BackupCoroutine with this launch scope makes its
    // isActive checks follow that job's cancellation.
    signInJob = viewModelScope.launch(Dispatchers.IO) {
        // Progress updates hop to Main for the bar, and onSize is a no-op here. On success,
        // onResult first loads the backup info on whichever thread calls it. If that load throws,
        // info is null and only onResult fires.
        BackupCoroutine(this@backup, progress, { p -> viewModelScope.launch(Dispatchers.Main) { updateProgressBar(p) } }, { result, error ->
            val info = if (result.first) runCatching { loadBackupInfo() }.getOrNull() else null
            viewModelScope.launch(Dispatchers.Main) {
                if (info != null) {
                    onSaved(info.size, info.date)
                    onCount(info.count)
                }
                // A null error is passed on as BackupError.Other, so result.first, not the error,
                // tells whether the backup succeeded.
                onResult(result, error ?: BackupError.Other)
            }
        }, activity, stickers, {}).invoke(this)
    }
}
