package app.repository

import a.bd.jniutils.Config
import a.bd.jniutils.FaceLandmarksUtils
import android.content.Context
import android.provider.MediaStore
import app.gallery.GalleryViewModel
import app.image.ImageUtils
import app.model.PhotoModel
import app.sticker.home.AssetJsonLoader
import cloudstore.StoragePaths
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication
import zaltavik.ui.FileUtils
import java.io.File

/**
 * Reads the device's photos (or videos) from the media store into albums, newest first: one
 * album with everything under the gallery's "all" name, then one per folder. The portraits are
 * the photos in which the face model finds a face.
 */
class PhotoFileScanner {
    /** Set to scan the portraits again instead of answering from the last scan. */
    @JvmField
    var forceRefresh = false

    /** Whether the last photo scan found any photo. */
    @JvmField
    var data = false

    private var portraits: List<PhotoModel>? = null

    fun loadFolders(context: Context, videos: Boolean): List<PhotoFolder> {
        val uri = if (videos) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED, if (videos) MediaStore.MediaColumns.DURATION else MediaStore.MediaColumns.DATE_MODIFIED
        )
        val all = PhotoFolder(GalleryViewModel.getAllFolderName(null), ArrayList())
        val albums = LinkedHashMap<String, PhotoFolder>()
        context.contentResolver.query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(1) ?: continue
                val album = cursor.getString(2) ?: ""
                // For a video the last column is its duration, which the gallery reads from dateModified.
                val photo = PhotoModel(cursor.getLong(0), album, path, all.photos.size, cursor.getLong(3), cursor.getLong(4))
                all.photos.add(photo)
                albums.getOrPut(album) { PhotoFolder(album, ArrayList()) }.photos.add(photo)
            }
        }
        if (!videos) {
            data = all.photos.isNotEmpty()
        }
        return listOf(all) + albums.values
    }

    fun loadPortraits(photos: List<PhotoModel>): List<PhotoModel> {
        val cached = portraits
        if (cached != null && !forceRefresh) {
            return cached
        }
        forceRefresh = false
        val context = StickerApplication.getAppContext()
        val model = File(StoragePaths.faceDetDir(), "pic_v110.model")
        val found = ArrayList<PhotoModel>()
        // Without the face library or its model there is nothing to look with.
        if (FaceLandmarksUtils.loaded && model.exists()) {
            val faces = FaceLandmarksUtils.INSTANCE
            val handle = faces.init(context, AssetJsonLoader.loadAssetJson(context.assets, "res/cer"), model.path,
                Config(0.8f, 0.4f, 20, 12, true, false))
            for (photo in photos) {
                val bitmap = ImageUtils.decodeScaledUri(context, 720, 360, FileUtils.toUri(photo.path), false, true) ?: continue
                if (faces.detect(handle, bitmap) != null) {
                    found.add(photo)
                }
                bitmap.recycle()
            }
            faces.release(handle)
        }
        portraits = found
        return found
    }
}
