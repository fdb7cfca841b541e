/*
 * Animates the progress dialog's bar from a ProgressState until it reaches 100, the coroutine is
 * cancelled, or the dialog is gone. It first counts up one step per tick to repeatCount, then
 * switches to following targetProgress one step at a time. The pace depends on the distance to the
 * target.
 */
package app.backup

import app.image.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class StartProgressCoroutine(
    private val progress: ProgressState,
    private val viewModel: BackupViewModel,
    private val onProgress: (Int) -> Unit
) {
    
    suspend fun CoroutineScope.run() {
        while (progress.currentProgress < 100 && isActive) {
            val dialog = viewModel.loadingDialog
            // A closed dialog ends the loop, reporting 0 first.
            if (dialog == null) {
                onProgress(0)
                return
            }
            if (!progress.isRealProgress) {
                if (progress.currentProgress < progress.repeatCount) {
                    progress.currentProgress++
                    onProgress(progress.currentProgress)
                } else {
                    progress.isRealProgress = true
                }
            } else {
                if (progress.currentProgress < progress.targetProgress) {
                    val targetProgress = progress.targetProgress
                    val cur = progress.currentProgress
                    val gap = targetProgress - cur
                    progress.currentProgress = cur + 1

                    // Step pace is 20 ms once the target is 100, 100 ms when more than 15 steps
                    // behind, and 200 ms otherwise. For example, target 50 from 30 is a gap of 20,
                    // so 100 ms.
                    if (targetProgress == 100) {
                        progress.delay = 20
                    } else if (gap > 15) {
                        progress.delay = 100
                    } else progress.delay = 200

                    // Computed once, at the first step toward 100. With a delay of 20 and current
                    // now 60, timeLeft is 20 × 40 = 800 ms; RestoreCoroutine waits on timeLeft
                    // before it finishes.
                    if (progress.timeLeft == 0L && targetProgress == 100) {
                        progress.timeLeft = progress.delay * (100 - progress.currentProgress)
                    }
                    if (!isActive) {
                        Logger.debug(viewModel.TAG, "update progress cancelled")
                        return
                    }
                    onProgress(progress.currentProgress)
                }
            }
            delay(progress.delay)
        }
    }
}
