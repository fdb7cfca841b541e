package cloud

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.BackupActivity

/**
 * Reads the summary of the account's Drive backup (date, size, pack count) off the main thread and
 * shows it on the backup screen; an unreadable folder shows as no backup data.
 */
fun loadCloudFolderData(activity: BackupActivity) {
    val viewModel = activity.viewModel
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        val info = runCatching { viewModel.loadBackupInfo() }.getOrNull()
        launch(Dispatchers.Main) {
            viewModel.backupInfo = info
            activity.updateBackupResult(info)
        }
    }
}
