/*
 * Holds one album entry for a media picker: its name, bucket id, item count, optional cover file
 * and a bindable selection flag. Equality and hashing use only name, bucketId and mediaCount, so
 * the cover and the selection state never affect matching.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.model

import androidx.annotation.Keep
import androidx.databinding.ObservableField
import app.render.LogUtils

@Keep
data class PickerData(
    val name: String,
    val bucketId: String?,
    var mediaCount: Int,
    private val frameData: MediaFileInfo?
) {
    fun count() = mediaCount
    fun albumIcon(): String {
        val path = frameData?.path ?: ""
        LogUtils.logInfo("封面","albumIcon: $path ")
        return path
    }

    val selected = ObservableField<Boolean>()

    override fun equals(other: Any?): Boolean {
        if (other !is PickerData) return false
        return name == other.name && bucketId == other.bucketId && mediaCount == other.mediaCount
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (bucketId?.hashCode() ?: 0)
        result = 31 * result + mediaCount
        return result
    }

    /**
     * Returns the text after the last "/", so "DCIM/Camera" gives "Camera". With no slash,
     * lastIndexOf returns -1, startIndex becomes 0 and the whole name is returned.
     */
    val simpleName: String get() {
        val startIndex = name.lastIndexOf("/") + 1
        return name.substring(startIndex)
    }
}
