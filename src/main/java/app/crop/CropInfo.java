/*
 * Holds a crop rectangle together with a flag, and compares and hashes by both fields, so two
 * instances with equal rectangles and equal flags count as one value.
 */
package app.crop;

import android.graphics.RectF;

import java.util.Objects;

public final class CropInfo {
    public final RectF cropRect;
    public final boolean widthVideo;

    public CropInfo(RectF cropRect, boolean widthVideo) {
        this.cropRect = cropRect;
        this.widthVideo = widthVideo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropInfo)) {
            return false;
        }
        CropInfo cropInfo = (CropInfo) obj;
        if (!Objects.equals(this.cropRect, cropInfo.cropRect)) {
            return false;
        }
        return this.widthVideo == cropInfo.widthVideo;
    }

    public int hashCode() {
        // The hash is 31 times the rectangle hash plus the standard Boolean hash value, 1231 for
        // true and 1237 for false. It agrees with equals, which checks the same two fields.
        int hashCode = this.cropRect.hashCode() * 31;
        return hashCode + (this.widthVideo ? 1231 : 1237);
    }

    public String toString() {
        return "CropInfo(cropRect=" + this.cropRect + ", widthVideo=" + this.widthVideo + ')';
    }
}
