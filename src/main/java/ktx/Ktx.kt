package ktx

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs the block in the owner's lifecycle scope; an exception it throws is logged, not raised. */
fun LifecycleOwner.launchSafely(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** A click listener that ignores clicks coming within intervalMillis of the last one it took. */
fun View.setOnThrottleClickListener(intervalMillis: Long, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= intervalMillis) {
            last = now
            action(it)
        }
    }
}
