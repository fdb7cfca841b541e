/*
 * Backs up a folder one level deep: each subfolder gets a matching remote folder under folderId,
 * and its files are uploaded by BackupFileSuspend, up to three at once. All uploads share one byte
 * counter, so progress spans the whole tree. Subfolders are handled one after another, and each
 * waits for all its uploads before the next starts. The result pairs a success flag with a code
 * string.
 */
package app.drive

import app.image.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Semaphore
import zaltavik.ui.AppUtils
import java.io.File
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref

internal class BackupImagesSuspend(private val folderSize: Long, private val backupHelper: DriveBackupHelper,
                                    private val folder: File, private val folderId: String,
                                    private val progressListener: (Int) -> Unit
) : suspend (CoroutineScope) -> Pair<Boolean, String?> {

    override suspend fun invoke(scope: CoroutineScope): Pair<Boolean, String?> {
        try {
            // Checked before any upload because folderSize is the divisor of every progress value.
            if (folderSize == 0L) {
                Logger.log("GoogleDriveBackupHelper", "文件夹大小为0，可能没有图片")
                return Pair(false, "2")
            }
            if (!scope.isActive) {
                Logger.log("GoogleDriveBackupHelper", "协程被取消，停止备份")
                return Pair(false, "")
            }
            val processedSize = Ref.LongRef()
            // listFiles gives null when the path is not a directory or cannot be read; that counts
            // as success with nothing uploaded.
            val folders = folder.listFiles() ?: return Pair(true, null)
            for (subFolder in folders) {
                if (!scope.isActive) {
                    Logger.log("GoogleDriveBackupHelper", "协程被取消，停止备份")
                    return Pair(false, "")
                }
                // A null id stops with an empty code, and an id of "1" is passed up as code "1".
                val parentId = backupHelper.createFolder(null, subFolder.name, folderId) ?: return Pair(false, "")
                if (parentId == "1") {
                    return Pair(false, "1")
                }
                try {
                    // At most three files of a folder are uploaded at the same time
                    val progressMonitor = Semaphore(3)
                    val files = subFolder.listFiles() ?: arrayOf()
                    val uploads = files.map { file ->
                        scope.async { BackupFileSuspend(progressMonitor, file, backupHelper, parentId,
                            processedSize, folderSize, progressListener)(this) }
                    }
                    // A failed upload makes awaitAll throw. A socket timeout becomes code "1", and
                    // any other error reaches the outer catch.
                    uploads.awaitAll()
                } catch (e: SocketTimeoutException) {
                    return Pair(false, "1")
                }
            }
            return Pair(true, null)
        } catch (e: Exception) {
            Logger.log("GoogleDriveBackupHelper", "备份文件夹失败: ${e.message}")

            AppUtils.recordCrash(e)
            return Pair(false, "")
        }
    }
}
