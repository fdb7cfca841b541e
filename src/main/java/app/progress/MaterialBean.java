package app.progress;

import kotlin.jvm.internal.Intrinsics;

import util.HashHelper;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Immutable value for one material item: file and thumbnail paths, a progress percentage, a color
 * resource id and an image cache signature. equals compares all five fields, using Float.compare
 * for percent, and hashCode mixes the same five.
 */
public final class MaterialBean {
    public final String filePath;
    public final String thumbnailPath;
    public final float percent;
    public final int colorRes;
    public final Key signature;

    /**
     * Only thumbnailPath gets a null check here; filePath and signature are stored as given.
     */
    public MaterialBean(String filePath, String thumbnailPath, float percent, int colorRes, ObjectKey signature) {
        Intrinsics.checkNotNullParameter(thumbnailPath, "thumbnailPath");
        this.filePath = filePath;
        this.thumbnailPath = thumbnailPath;
        this.percent = percent;
        this.colorRes = colorRes;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaterialBean)) {
            return false;
        }
        MaterialBean that = (MaterialBean) other;
        if (!Intrinsics.areEqual(this.filePath, that.filePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailPath, that.thumbnailPath)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits values used in hashCode.
        if (Float.compare(this.percent, that.percent) != 0) {
            return false;
        }
        if (this.colorRes != that.colorRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signature, that.signature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals compares them, multiplying the running
        // total by 31 between fields; int overflow simply wraps.
        int result = this.filePath.hashCode() * 31;
        int result2 = HashHelper.combine(result, 31, this.thumbnailPath);
        int floatToIntBits = Float.floatToIntBits(this.percent) + result2;
        floatToIntBits = (floatToIntBits * 31) + this.colorRes;
        floatToIntBits *= 31;
        return floatToIntBits + this.signature.hashCode();
    }

    @Override
    public final String toString() {
        return "MaterialBean(filePath=" + this.filePath + ", thumbnailPath=" + this.thumbnailPath + ", percent=" + this.percent + ", colorRes=" + this.colorRes + ", signature=" + this.signature + ")";
    }
}
