package app.drive

import Ta.A_2
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

internal class BackupFileSuspend(private val progressTracker: cb.g_2, private val file: File,
                                            private val fileHelper: DriveBackupHelper, private val parentId: String,
                                            private val fileProgressListener: Ref.LongRef, private val fileTotalSize: Long,
                                            private val state: (Int) -> Unit
) : suspend (A_2) -> Unit {
    override suspend fun invoke(p1: A_2) {
        // Wait for a free upload slot
        progressTracker.a()
        try {
            val imageExtensions = listOf("jpg", "png", "webp")
            // The extension is matched in lowercase, but the MIME type keeps its original case.
            val extension = Sa.p_2.H(file.name, "").lowercase(Locale.ROOT)
            if (imageExtensions.contains(extension)) {
                fileHelper.uploadFile("image/" + Sa.p_2.H(file.name, ""), parentId, file)
            } else {
                fileHelper.uploadFile("", parentId, file)
            }
            fileProgressListener.element += file.length()
            // For example, 3000 bytes done of 12000 gives 25. Float math keeps the ratio from
            // truncating to 0.
            val progress = (fileProgressListener.element * 1.0f / fileTotalSize * 100).toInt()
            state(progress)
        } finally {
            // Releasing in finally frees the slot even when the upload throws.
            progressTracker.release()
        }
    }
}
