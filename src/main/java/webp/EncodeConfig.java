/*
 * Mutable settings for one WebP export: the time window, frames per second, encoder quality and
 * whether the output is a sticker, with value-style equality and hashing over all five fields.
 */
package webp;

public final class EncodeConfig {
    /**
     * The window is in the same units as the timestamps passed to VideoEditRecorder.onDraw; frames
     * before it are skipped, and the first at or past its end finishes the recording.
     */
    public int curStartTime;
    public int curEndTime;
    public int frameRate;
    public float quality;
    public boolean asSticker;

    public String toString() {
        return "WebPConfig(curStartTime=" + this.curStartTime + ", curEndTime=" + this.curEndTime + ", frame=" + this.frameRate + ", quality=" + this.quality + ", asSticker=" + this.asSticker + ")";
    }

    public int hashCode() {
        // A 31-multiplier hash over every field, matching equals field for field.
        int result = (this.curStartTime * 31 + this.curEndTime) * 31 + this.frameRate;
        result = result * 31 + Float.hashCode(this.quality);
        result = result * 31 + Boolean.hashCode(this.asSticker);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof webp.EncodeConfig)) {
            return false;
        } else {
            webp.EncodeConfig that = (webp.EncodeConfig)other;
            if (this.curStartTime != that.curStartTime) {
                return false;
            } else if (this.curEndTime != that.curEndTime) {
                return false;
            } else if (this.frameRate != that.frameRate) {
                return false;
            } else if (Float.compare(this.quality, that.quality) != 0) {
                return false;
            } else {
                return this.asSticker == that.asSticker;
            }
        }
    }
}
