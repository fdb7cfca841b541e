/*
 * Fetches the backup folder listing on the IO dispatcher, then switches to the main thread to show
 * either an empty state or the list. In the empty state, the data list and its animation are
 * hidden and the empty-backup text is shown. The result panel is visible only when a Google email
 * is set and the view model reports no active job.
 */
package app.ai.loading

import android.view.View
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.BackupActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BackupFolderLoader(activity: BackupActivity) {
    // The whole lookup runs off the main thread. Each UI branch below re-enters Main before
    // touching views.
    withContext(Dispatchers.IO) {
        // 从文件夹获取列表数据
        val data = activity.viewModel.folderData()

        if (data.count == 0) {
            // 无备份文件
            withContext(Dispatchers.Main) { BackupResultUpdater(activity) }
        } else {
            // 显示备份文件列表
            withContext(Dispatchers.Main) { BackupListDisplay(activity, data) }
        }
    }
}

private fun BackupResultUpdater(activity: BackupActivity) {
    val binding = activity.binding
    if (activity.googleEmail != null && !activity.viewModel.isActive())
            binding.llResult.visibility = View.VISIBLE else binding.llResult.visibility = View.GONE
    binding.lltBackupData.visibility = View.GONE
    binding.lavData.visibility = View.GONE
    binding.tvResultDesc.text = activity.getString(R.string.backup_empty_text)
    binding.tvResultDesc.visibility = View.VISIBLE
}

private fun BackupListDisplay(activity: BackupActivity, data: CloudFolderData) {
    activity.showList(data)
}
