/*
 * Estimates a transfer time in minutes from the active network's link bandwidth. It uses
 * downstream bandwidth for downloads and upstream for uploads. While the view model stays active,
 * it pushes that estimate with a description every 10 seconds, alternating between a speed message
 * and a tip.
 */
package app.ai.loading

import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import velrotix.whatsappstickers.personalstickersforwhatsapp.R
import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.BackupActivity
import app.image.Logger
import kotlin.math.max
import kotlinx.coroutines.delay

suspend fun UploadTimeEstimator(activity: BackupActivity, isDownload: Boolean, size: Long) {
    val connectivityManager =
            activity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork
    val pair =
            network?.let {
                connectivityManager.getNetworkCapabilities(it)?.let { networkCapabilities ->
                    Pair(
                            networkCapabilities.linkDownstreamBandwidthKbps,
                            networkCapabilities.linkUpstreamBandwidthKbps
                    )
                }
            }
    // With no active network or no capabilities, nothing is reported and the loop never starts.
    if (pair == null) return
    val uploadSpeed = if (isDownload) pair.first else pair.second
    if (uploadSpeed <= 0) return
    // Size is divided by the bandwidth and then by 60, and the result is truncated. For example,
    // size 120000 with bandwidth 1000 gives 120, then 2.
    val min = (size * 1f / uploadSpeed / 60).toInt()
    Logger.log("jdoe", "uploadSpeed: $uploadSpeed   size: $size   speed: $min")
    // The estimate is clamped to at least 1, so any result under one minute shows 1 and picks the
    // singular string.
    val speed = max(1, min)
    val speedText =
            activity.getString(
                    if (speed <= 1) R.string.backup_sync_time_one else R.string.backup_sync_time,
                    speed
            )
    var times = 0
    while (activity.viewModel.isActive()) {
        val desc =
                if (isDownload) {
                    // The post-increment makes even ticks (0, 2, …) show the speed text and odd
                    // ticks show the tip.
                    if (times++ % 2 == 0) activity.getString(R.string.download_speed, speedText)
                    else activity.getString(R.string.download_wifi_tip, speedText)
                } else {
                    if (times++ % 2 == 0) activity.getString(R.string.backup_speed, speedText)
                    else activity.getString(R.string.backup_oom_tip, speedText)
                }
        activity.viewModel.updateTime(speed, desc)
        // isActive is checked only after each 10-second wait, so the last update can come up to 10
        // seconds after the job stops.
        delay(10000)
    }
}
