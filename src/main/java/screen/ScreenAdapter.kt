package screen

import android.app.Activity

/** Fits an activity's layouts to the screen width. */
object ScreenAdapter {
    /** The width, in dp, that the layouts are drawn for. */
    private const val DESIGN_WIDTH_DP = 360f

    /** Scales the activity's density so that the screen is DESIGN_WIDTH_DP wide. */
    @JvmStatic
    fun setup(activity: Activity) {
        val appMetrics = activity.application.resources.displayMetrics
        val density = appMetrics.widthPixels / DESIGN_WIDTH_DP
        val metrics = activity.resources.displayMetrics
        metrics.density = density
        metrics.scaledDensity = density * appMetrics.scaledDensity / appMetrics.density
        metrics.densityDpi = (160 * density).toInt()
    }
}
