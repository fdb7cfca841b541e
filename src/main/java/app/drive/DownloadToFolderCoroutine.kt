/*
 * Restores a Drive folder's contents into a local directory, recursing into subfolders and
 * reporting progress as a percentage of a known total. invoke finds the folder through the helper,
 * lists it, and first downloads one .json entry to a cache file and applies it as preferences. It
 * then walks every entry: other .json files are applied the same way, folder entries are recreated
 * locally and handled by a nested instance on the IO dispatcher, and remaining files are
 * downloaded unless already present. Byte counts pass down as startBytes and come back as the
 * first element of the result. Scope cancellation is checked before listing and before each entry.
 */
package app.drive

import android.text.TextUtils
import zaltavik.ui.AppUtils
import app.image.Logger
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * startBytes is the running total from enclosing calls, so progress stays cumulative across
 * recursion; totalBytes is the shared divisor for every percentage.
 */
class DownloadToFolderCoroutine(
    private val helper: DriveBackupHelper,
    private val folderName: String,
    private val startBytes: Long,
    private val targetFolder: File,
    private val totalBytes: Long,
    private val onProgress: (Int) -> Unit
) {
    /**
     * Returns bytes added by this folder and its subfolders plus null, or 0 with an error code:
     * "2" when the folder is missing, "1" for an empty id or socket timeout, and "" for
     * cancellation or any other failure.
     */
    suspend operator fun invoke(scope: CoroutineScope): Pair<Long, String?> {
        var currentSize = startBytes
        try {
            // 1. 获取文件夹信息
            val folder = helper.findFolder(folderName)
            if (folder == null) {
                Logger.log("GoogleDriveBackupHelper", "文件夹不存在或发生错误")
                return Pair(0, "2") // 返回 "2" 表示文件夹不存在
            }

            // 检查文件夹ID是否为空
            if (TextUtils.isEmpty(folder.id)) {
                return Pair(0, "1") // 返回 "1" 表示文件夹ID为空
            }

            // 检查协程状态
            if (!scope.isActive) {
                Logger.log("GoogleDriveBackupHelper", "协程被取消，停止恢复")
                return Pair(0, "") // 返回空字符串表示取消
            }

            // 2. 获取文件夹内所有文件
            val files = helper.listFilesInFolder(folder.id)

            // 3. 处理 .json 文件
            var jsonFileName = ""
            // Only the first .json entry is pre-applied, and its name is recorded only if
            // restoring succeeds, so a failed one is retried in the loop and then ends the call
            // with "".
            val jsonFile = files.firstOrNull { it.name.endsWith(".json") }
            if (jsonFile != null) {
                // Every .json download reuses this one cache file and overwrites it.
                val tempFile = File(helper.activity.cacheDir, "sticker_prefs.json")
                if (!tempFile.exists()) {
                    tempFile.createNewFile()
                }
                if (helper.downloadFile(tempFile, jsonFile.id)) {
                    if (helper.restorePreferences(tempFile)) {
                        jsonFileName = jsonFile.name
                    }
                }
            }
            // 4. 处理其他文件
            for (file in files) {
                // 检查协程状态
                if (!scope.isActive) {
                    Logger.log("GoogleDriveBackupHelper", "协程被取消，停止恢复")
                    return Pair(0, "") // 返回空字符串表示取消
                }

                if (file.name.endsWith(".json")) {
                    // Any entry with the recorded name is skipped, including duplicates of that
                    // name.
                    if (TextUtils.isEmpty(jsonFileName) || file.name != jsonFileName) {
                        val tempFile = File(helper.activity.cacheDir, "sticker_prefs.json")
                        if (!tempFile.exists()) {
                            tempFile.createNewFile()
                        }
                        if (!helper.downloadFile(tempFile, file.id)) {
                            return Pair(0, "") // 返回空字符串表示JSON下载失败
                        }
                        if (!helper.restorePreferences(tempFile)) {
                            return Pair(0, "") // 返回空字符串表示JSON恢复失败
                        }
                    }
                    continue
                }

                val currentFile = File(targetFolder, file.name)
                // Names such as "../x", or ones resolving to the folder itself, fail the canonical
                // path check and are skipped.
                if (!isWithinFolder(targetFolder, currentFile)) {
                    Logger.log("GoogleDriveBackupHelper", "文件名无效，跳过: ${file.name}")
                    continue
                }
                if (file.mimeType == "application/vnd.google-apps.folder") {
                    currentFile.mkdir()

                    // 递归处理子文件夹
                    val subFolderResult = withContext(Dispatchers.IO) {
                        // The nested call starts from currentSize so its percentages continue from
                        // here, but returns only its own bytes, which are added back below.
                        DownloadToFolderCoroutine(
                            helper = helper,
                            folderName = file.name,
                            startBytes = currentSize,
                            targetFolder = currentFile,
                            totalBytes = totalBytes,
                            onProgress = onProgress
                        ).invoke(this)
                    }

                    // 检查子文件夹处理结果
                    if (subFolderResult.second != null) {
                        // 子文件夹出错时返回其错误代码
                        return Pair(0, subFolderResult.second)
                    } else {
                        // 更新当前大小
                        currentSize += subFolderResult.first
                    }
                } else {
                    // 如果文件已存在，直接跳过
                    if (currentFile.exists() && currentFile.length() > 0) {
                        // Existing non-empty files still count toward progress; with totalBytes
                        // 1000, currentSize 200 and a 300-byte file, progress is 500 * 100 / 1000
                        // = 50.
                        Logger.log("GoogleDriveBackupHelper", "文件已存在，跳过下载: ${currentFile.absolutePath}")
                        currentSize += currentFile.length()
                        val progress = (currentSize * 100.0f / totalBytes).toInt()
                        onProgress(progress)
                        continue
                    }

                    // 确保文件可以创建
                    currentFile.parentFile?.let { parent ->
                        if (!parent.exists()) {
                            parent.mkdirs()
                        }
                    }

                    if (currentFile.isFile && !currentFile.exists()) {
                        try {
                            currentFile.createNewFile()
                        } catch (e: Exception) {
                            Logger.log("GoogleDriveBackupHelper", "创建文件失败: ${currentFile.absolutePath}")
                            e.printStackTrace()
                        }
                    }

                    // 跳过 .id 文件
                    if (file.name.endsWith(".id")) {
                        // .id entries are never downloaded and add nothing here, though an
                        // existing one is already counted by the check above.
                        continue
                    }

                    // 下载单个文件
                    if (helper.downloadFile(currentFile, file.id)) {
                        // Progress uses the file's length on disk after the download.
                        currentSize += currentFile.length()
                        val progress = (currentSize * 100.0f / totalBytes)
                        onProgress(progress.toInt())
                        Logger.log("GoogleDriveBackupHelper", "下载进度: $progress%")
                    } else {
                        return Pair(0, "") // 返回空字符串表示下载失败
                    }
                }
            }

            // startBytes is subtracted so callers receive only this call's contribution.
            return Pair(currentSize - startBytes, null) // 返回下载的字节数
        } catch (e: SocketTimeoutException) {
            // A timeout shares code "1" with an empty folder id.
            return Pair(0, "1") // 超时返回 "1"
        } catch (e: Exception) {
            Logger.log("GoogleDriveBackupHelper", "下载文件夹失败: ${e.message}")
            AppUtils.recordCrash(e)
            return Pair(0, "") // 返回空字符串表示异常情况
        }
    }

    private fun isWithinFolder(base: File, child: File): Boolean {
        val basePath = base.canonicalPath
        val childPath = child.canonicalPath
        // The trailing separator stops "/a/bc" from passing as inside "/a/b", and the equality
        // test rejects the base folder itself.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return childPath != basePath && childPath.startsWith(prefix)
    }
}
