/*
 * Turns a newly captured photo's content Uri into a PhotoModel and hands it to the gallery.
 * insert() reads the MediaStore row on the IO dispatcher, then switches to the main dispatcher for
 * detectFace. In normal or face-swap mode, detectFace runs face landmark detection, and a photo
 * with a detected face is inserted into the shared selectedItems list just after the sample media.
 * After that the photo is either added as a selected item (limit enabled) or, after a pause,
 * opened through onItemClick.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery

import a.bd.jniutils.Config
import a.bd.jniutils.FaceLandmarksUtils
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import app.sticker.home.AssetJsonLoader
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import app.coroutine.withIO
import app.coroutine.withMain
import app.image.ImageUtils
import app.image.Logger
import kotlinx.coroutines.delay
import app.model.PhotoModel
import zaltavik.ui.AppUtils
import zaltavik.ui.FileUtils
import app.gallery.GalleryViewModel
import java.io.File

/**
 * Handles querying photo info from MediaStore and performing face detection
 * for new photos inserted via the camera flow.
 */
class NewPhotoInfoInserter(
    private val fragment: GalleryFragment, private val uri: Uri?
) {
    suspend fun insert() {
        withIO {
            // A null query result skips detectFace, so no selection change and no dismissLoading
            // call happen.
            queryPhotoInfo()?.let {
                withMain {
                    detectFace(it)
                }
            }
        }
    }

    private fun queryPhotoInfo(): PhotoModel? {
        val context = fragment.appActivity
        return try {
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_MODIFIED
            )
            // A null uri throws here; the catch below turns this into a null result.
            val cursor = context.contentResolver.query(uri!!, projection, null, null, null)
            cursor?.moveToFirst()
            // use closes the cursor after reading; a null cursor gives a null result.
            cursor?.use { c ->
                val idIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val pathIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val mimeTypeIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
                val sizeIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                val bucketIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                val dateModifiedIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)

                val photoId = c.getLong(idIndex)
                val photoPath = c.getString(pathIndex)
                val mimeType = c.getString(mimeTypeIndex)
                val size = c.getInt(sizeIndex)
                // A missing bucket name becomes an empty string, while a null DATA path throws at
                // the !! below and is caught.
                val bucketName = c.getString(bucketIndex) ?: ""
                val dateModified = c.getLong(dateModifiedIndex)

                PhotoModel(
                    photoId,
                    bucketName,
                    photoPath!!,
                    size,
                    dateModified,
                    0L,
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger.error("CameraUtils", "getPhotoInfo: ", e)
            null
        }
    }

    private suspend fun detectFace(insertedPhoto: PhotoModel) {
        if (fragment.viewModel.isNormalMode() || fragment.viewModel.isFaceSwapMode()) {
            val resultPath = (fragment.viewModel as GalleryViewModel).faceModelPath
            val context = StickerApplication.appContext
            try {
                val resultFile = File(resultPath)
                val handle = FaceLandmarksUtils.INSTANCE.init(
                    context!!,
                    AssetJsonLoader.loadAssetJson(context.assets, "res/cer"),
                    resultFile.path,
                    Config(0.8f, 0.4f, 20, 12, true, false)
                )
                // With an invalid handle the model file is deleted and detection is skipped, but
                // the selection step after this block still runs.
                if (!BaseGalleryViewModel.isValidHandle(handle)) {
                    FileUtils.deleteFile(resultPath)
                } else {
                    try {
                    var bitmap: Bitmap? = null
                    // Sample photos are decoded from their asset source. Other photos are decoded
                    // from their path as a Uri, and if toUri returns null, the path is parsed
                    // directly.
                    bitmap = if (insertedPhoto.isSample()) {
                        ImageUtils.decodeAssetScaled(720, 360, insertedPhoto.source)
                    } else {
                        val uri = FileUtils.toUri(insertedPhoto.path)
                        ImageUtils.decodeScaledUri(context, 720, 360, uri ?: Uri.parse(insertedPhoto.path), false, true)
                    }
                    if (bitmap != null) {
                        val faceData = FaceLandmarksUtils.INSTANCE.detect(handle, bitmap)
                        if (null != faceData) {
                            val items = GalleryViewModel.selectedItems
                            // The photo goes in at index sampleMedia.size, just after the samples.
                            // For example, with 2 samples and 3 selected items it lands at index
                            // 2. If the list is not longer than the samples, only a crash record
                            // with the item count is made.
                            if (items.size > (fragment.viewModel as GalleryViewModel).sampleMedia.size) {
                                items.add((fragment.viewModel as GalleryViewModel).sampleMedia.size, insertedPhoto)
                            } else {
                                AppUtils.recordCrash(Exception("拍照异常：${items.size}"))
                            }
                        }
                    }
                    } finally {
                        // The handle is released even when decoding or detection throws.
                        FaceLandmarksUtils.INSTANCE.release(handle)
                    }
                }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                Logger.error("ImageChooseVM-detImg", "OutOfMemoryError----")
            }
        }
        // With the limit enabled, the photo is marked selected through both flags and added to the
        // selection. The max-count tip shows once the selection is full, and the complete button
        // follows the fragment's visibility.
        if ((fragment.viewModel as GalleryViewModel).isLimitEnabled) {
            fragment.viewModel.dismissLoading()
            insertedPhoto.selected = true
            insertedPhoto.selectedState.set(true)
            fragment.viewModel.addSelectedMedia(insertedPhoto)
            if (fragment.viewModel.isSelectionFull()) {
                fragment.setMaxCountTipVisible(true)
            }
            fragment.setCompleteVisible(fragment.isVisible)
        } else {
            // Otherwise, after an 800 ms pause, loading is dismissed and the photo is opened as if
            // it had been tapped.
            delay(800)
            fragment.viewModel.dismissLoading()
            fragment.onItemClick(insertedPhoto)
        }
    }
}
