package zaltavik.ui

import Ta.O_2
import android.content.Context
import kotlinx.coroutines.withContext

suspend fun showMemoryLogAction(text: Context) {
    // Switches to the O_2.b context only for the logging call, then resumes in the caller's
    // context.
    withContext(O_2.b) {
        MemoryInfoLogger.logMemoryInfo()
    }
}
