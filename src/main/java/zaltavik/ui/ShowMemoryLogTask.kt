package zaltavik.ui

import kotlinx.coroutines.Dispatchers
import android.content.Context
import kotlinx.coroutines.withContext

suspend fun showMemoryLogAction(text: Context) {
    // Switches to the Dispatchers.IO context only for the logging call, then resumes in the caller's
    // context.
    withContext(Dispatchers.IO) {
        MemoryInfoLogger.logMemoryInfo()
    }
}
