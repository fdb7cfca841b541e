/*
 * Small, independent UI helpers: a lightness test for a packed color, a count of the top task's
 * activities, status bar color and icon switching, and an asynchronous conversion of an amount
 * into USD over Retrofit.
 */
package zaltavik.ui

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.view.View
import app.api.ApiService
import app.api.PriceTransformCallback
import app.api.RetrofitUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Returns true when the HLS lightness is below 0.4; hue and saturation do not change the result.
 * Lightness is the mean of the largest and smallest channel in 0..1. Example: gray 80,80,80 gives
 * about 0.31, so true, while pure red gives 0.5, so false.
 */
fun isDarkColor(color: Int): Boolean {
    val r = Color.red(color) / 255f
    val g = Color.green(color) / 255f
    val b = Color.blue(color) / 255f

    val cMax = max(r, max(g, b))
    val cMin = min(r, min(g, b))
    val delta = cMax - cMin

    // HLS 算法
    val l = (cMax + cMin) / 2f
    val s = if (delta == 0f) 0f else delta / (1 - abs(2 * l - 1))

    // 判断是否为灰色域
    if (delta == 0f) {
        // 灰色根据亮度判断
        return l < 0.4f
    }

    // 计算色相
    val h = when (cMax) {
        r -> ((g - b) / delta) % 6
        g -> ((b - r) / delta) + 2
        b -> ((r - g) / delta) + 4
        else -> 0f
    } * 60f

    // 标准化色相到[0,360)范围
    val hue = (h % 360 + 360) % 360

    // 包含 HLS 值的数组
    val hls = floatArrayOf(
        hue.coerceIn(0f, 360f),
        s.coerceIn(0f, 1f),
        l.coerceIn(0f, 1f)
    )

    return hls[2] < 0.4f
}

fun Context.hasMultipleActivities(): Boolean {
    // A service that is not an ActivityManager counts as having several activities.
    if (this.getSystemService(Context.ACTIVITY_SERVICE) !is ActivityManager) return true
    val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningTasks = activityManager.getRunningTasks(1)
    if (runningTasks.isEmpty()) return false
    return runningTasks[0].numActivities > 1
}

fun setStatusBarColor(activity: Activity, colorResId: Int) {
    with(activity.window) {
        statusBarColor = activity.getColor(colorResId)
        // Zero clears every system UI flag on the decor view, not only the light status bar flag.
        decorView.systemUiVisibility = 0 // 使用白色图标
    }
}

fun resetStatusBarColor(activity: Activity) {
    with(activity.window) {
        statusBarColor = Color.WHITE
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // Android M+ 使用黑色图标
    }
}

fun fetchCurrencyRate(amount: Double, callback: (Double) -> Unit, sourceCurrency: String) {
    // Amount and source currency go into the query, and the target is fixed to USD; the queued
    // response goes to PriceTransformCallback wrapping a CurrencyConverter.
    val url = "https://www.google.com/async/currency_v2_update?async=source_amount:$amount,source_currency:$sourceCurrency,target_currency:USD,lang:en,country:en,disclaimer_url:,period:1M,interval:86400,_pms:s,_fmt:json"
    RetrofitUtil
        .buildBaseRetrofit(0, null)
        .create(ApiService::class.java)
        .downloadFile(url)
        .enqueue(PriceTransformCallback(CurrencyConverter(amount, callback, sourceCurrency)))
}
