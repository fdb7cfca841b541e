package app.drive

import A6.o0_2
import Ta.A_2
import Ta.B_2
import java.io.File
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import logging.LogUtil
import util.ErrorReporter

internal class BackupImagesSuspend(private val folderSize: Long, private val backupHelper: DriveBackupHelper,
                                    private val folder: File, private val folderId: String,
                                    private val progressListener: (Int) -> Unit
) : suspend (A_2) -> Pair<Boolean, String?> {

    override suspend fun invoke(scope: A_2): Pair<Boolean, String?> {
        try {
            // Returning early keeps folderSize from becoming the zero divisor in the per-file
            // progress calculation.
            if (folderSize == 0L) {
                LogUtil.log("GoogleDriveBackupHelper", "文件夹大小为0，可能没有图片")
                return Pair(false, "2")
            }
            if (!B_2.c(scope)) {
                LogUtil.log("GoogleDriveBackupHelper", "协程被取消，停止备份")
                return Pair(false, "")
            }
            // A single counter is shared by every subfolder and every concurrent upload, so
            // progress is measured against the whole folderSize.
            val processedSize = Ref.LongRef()
            // A null listing counts as success with nothing uploaded.
            val folders = folder.listFiles() ?: return Pair(true, null)
            for (subFolder in folders) {
                // Cancellation is checked before each subfolder is started.
                if (!B_2.c(scope)) {
                    LogUtil.log("GoogleDriveBackupHelper", "协程被取消，停止备份")
                    return Pair(false, "")
                }
                // A null id aborts with an empty code. The id "1" is passed back as code "1".
                val parentId = backupHelper.createFolder(null, subFolder.name, folderId) ?: return Pair(false, "")
                if (parentId == "1") {
                    return Pair(false, "1")
                }
                try {
                    // At most three files of a folder are uploaded at the same time
                    val progressMonitor = cb.h_2(3, 0)
                    val files = subFolder.listFiles() ?: arrayOf()
                    val uploads = files.map { file ->
                        o0_2.c(scope, null, BackupFileSuspend(progressMonitor, file, backupHelper, parentId,
                            processedSize, folderSize, progressListener), 3)
                    }
                    K.a_2.b(uploads)
                } catch (e: SocketTimeoutException) {
                    return Pair(false, "1")
                }
            }
            return Pair(true, null)
        } catch (e: Exception) {
            LogUtil.log("GoogleDriveBackupHelper", "备份文件夹失败: ${e.message}")

            ErrorReporter.report(e)
            return Pair(false, "")
        }
    }
}
