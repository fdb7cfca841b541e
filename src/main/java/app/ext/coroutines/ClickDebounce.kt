package app.ext.coroutines

import android.view.View

/**
 * Click listeners that take one tap and ignore the taps coming within the given time after it,
 * so that a double tap does not start the same work twice.
 */
object ClickDebounce {
    @JvmStatic
    fun debounce(timeMillis: Long, action: (View) -> Any?, view: View) {
        var last = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - last >= timeMillis) {
                last = now
                action(it)
            }
        }
    }
}

fun clickDebounce(timeMillis: Long, action: (View) -> Any?, view: View) = ClickDebounce.debounce(timeMillis, action, view)

fun View.debounce(timeMillis: Long, action: (View) -> Any?) = ClickDebounce.debounce(timeMillis, action, this)
