/*
 * Applies the result of a backup run to BackupActivity as a suspending block. When pair.first is
 * true, it formats the byte count in pair.second as a size and counts the entries in the sticker
 * directory. It shows that size, today's date and the count, saves all three in AppPrefs and
 * copies the count into the view model's backup info. It then reloads the backup info on
 * Dispatchers.IO through BackupCountEvent. Otherwise it deletes the backup folder and shows the
 * error layout, falling back to BackupError.Other when no error was passed.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity

import android.view.View
import app.backup.BackupError
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import app.ext.coroutines.IoCoroutine
import zaltavik.ui.StickerPackUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.settings.AppPrefs
import java.io.File
import java.text.SimpleDateFormat

class AdChoices(
    private val activity: BackupActivity,
    private val showResult: Boolean,
    private val pair: Pair<Boolean, Long>,
    private val error: BackupError?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val size: String
        // This runs before the branch, so the result panel follows showResult whether the backup
        // succeeded or failed.
        activity.vb.llResult.setVisibility(if (showResult) View.VISIBLE else View.GONE)
        if (pair.first) {
            activity.showResult(false)
            val sizeInLong = pair.second
            // Integer division picks the unit: 3,500,000 bytes gives 3 > 0, so "3.34MB", while
            // 500,000 bytes gives 0, so "488.28KB".
            size = if (sizeInLong / 1024 / 1024 > 0) {
                String.format("%.2f", (sizeInLong * 1.0f) / 1024f / 1024f) + "MB";
            } else {
                String.format("%.2f", sizeInLong * 1.0f / 1024) + "KB";
            }
            AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putString(
                "BackupSize",
                size
            ).apply()
            activity.vb.tvResultBackupSize.setText(
                activity.getString(
                    R.string.backup_result_size,
                    size
                )
            );
            // The timestamp is taken once, so the shown date and the stored BackupDate agree.
            val backupDate = System.currentTimeMillis()
            val formatter = SimpleDateFormat("yyyy-MM-dd");
            activity.vb.tvResultBackupDate.setText(
                activity.getString(
                    R.string.backup_result_date,
                    formatter.format(backupDate)
                )
            );
            // listFiles returns null when the directory is missing or unreadable, so every use
            // below falls back to a count of 0.
            val files = File(
                StickerPackUtil.getStickerDirectory(activity)
            ).listFiles();
            activity.vb.tvResultBackupStickerPacks.setText(
                activity.getString(
                    R.string.backup_result_sticker_pack,
                    files?.size ?: 0
                )
            );
            AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt(
                "BackupCount",
                files?.size ?: 0
            ).apply()
            AppPrefs.getPrefs(StickerApplication.getAppContext()).edit()
                .putLong("BackupDate", backupDate).apply()
            // The safe call leaves the count unchanged when backupInfo has not been loaded.
            activity.viewModel.backupInfo?.count = files?.size ?: 0;
            // Refresh the stored backup info off the main thread
            withContext(Dispatchers.IO, IoCoroutine(BackupCountEvent(activity), null));
        } else {
            activity.viewModel.deleteBackupFolder()
            if (error != null) {
                activity.viewModel.showErrorDefaultLayout(
                    activity,
                    error,
                    activity.vb.btnBackUp
                )
            } else {
                activity.viewModel.showErrorDefaultLayout(
                    activity,
                    BackupError.Other,
                    activity.vb.btnBackUp
                )
            }
        }
    }

    /**
     * Serves as the block run on the IO dispatcher and returns whatever loadBackupInfo produces.
     */
    class BackupCountEvent(private val activity: BackupActivity) : suspend (CoroutineScope) -> Any? {
        override suspend fun invoke(scope: CoroutineScope): Any? {
            return activity.viewModel.loadBackupInfo()
        }
    }
}
