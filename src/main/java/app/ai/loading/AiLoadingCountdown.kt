package app.ai.loading

import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AiLoadingActivity
import kotlinx.coroutines.delay

/**
 * 每秒将 counter 增加 1000，直到达到 timeoutMillis，
 * 然后关闭 showAd 并调用 uploadImage。
 */
suspend fun AiLoadingCountdown(activity: AiLoadingActivity) {
    // 开始时已达到 timeoutMillis：直接结束，不调用 uploadImage
    if (activity.counter >= activity.timeoutMillis) return
    while (activity.counter < activity.timeoutMillis) {
        // Counter rises before each wait, so starting at 0 with timeoutMillis 3000 the loop waits
        // three seconds.
        activity.counter += 1000
        delay(1000)
    }
    // 超时：计时器结束
    activity.showAd = false
    activity.uploadImage()
}
