package util

import android.graphics.Bitmap

/** Shared bitmaps. */
object BitmapConstants {
    /** A 1x1 stand-in for "no image"; shared, so never recycled. */
    @JvmField
    val empty: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
}
