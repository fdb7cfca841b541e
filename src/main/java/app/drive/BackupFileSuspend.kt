/*
 * Uploads one file into a remote folder while holding a permit from a shared semaphore, then adds
 * the file's length to a shared byte counter and reports that counter as a percentage of the
 * expected total.
 */
package app.drive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

internal class BackupFileSuspend(private val progressTracker: Semaphore, private val file: File,
                                            private val fileHelper: DriveBackupHelper, private val parentId: String,
                                            private val fileProgressListener: Ref.LongRef, private val fileTotalSize: Long,
                                            private val state: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Wait for a free upload slot
        progressTracker.acquire()
        try {
            val imageExtensions = listOf("jpg", "png", "webp")
            val extension = file.extension.lowercase(Locale.ROOT)
            if (imageExtensions.contains(extension)) {
                // Only jpg, png and webp, matched case-insensitively, get an image/ type; every
                // other file is sent with an empty type.
                fileHelper.uploadFile("image/" + file.extension, parentId, file)
            } else {
                fileHelper.uploadFile("", parentId, file)
            }
            fileProgressListener.element += file.length()
            // Worked example: 300 bytes done of a 1200-byte total gives 300 / 1200 * 100 = 25.
            val progress = (fileProgressListener.element * 1.0f / fileTotalSize * 100).toInt()
            state(progress)
        } finally {
            // Released in finally so a failed upload still returns its slot.
            progressTracker.release()
        }
    }
}
