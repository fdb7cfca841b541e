package app.repository

import app.model.PhotoModel

/**
 * A gallery album: its name and its photos; startIndex skips the sample photos at the front of
 * the portraits album.
 */
class PhotoFolder(@JvmField val name: String, @JvmField val photos: MutableList<PhotoModel>) {
    @JvmField
    var startIndex = 0
}
