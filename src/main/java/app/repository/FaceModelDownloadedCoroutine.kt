/*
 * Flags the scanner's face models as downloaded, then collects the shared repository's portrait
 * flow to completion.
 */
package app.repository

import kotlinx.coroutines.flow.collect

/**
 * Run when Face Models Downloaded
 */
suspend fun faceModelDownloadedCoroutine(fileScanner: PhotoFileScanner) {
    fileScanner.faceModelDownloaded = true
    PickerRepository.getInstance().portraitsFlow.collect()
}
