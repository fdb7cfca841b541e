/*
 * Holds six detection settings, fixed at construction and read through getters. Callers pass a
 * Config to the landmark library's native init. The masked constructor swaps chosen arguments for
 * built-in defaults. The no-argument constructor gets an all-defaults instance that way.
 */
package a.bd.jniutils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

@Keep
public final class Config {
    private final float confThresh;
    private final float nmsThresh;
    private final int faceSizeThresh;
    private final int maxFaceCount;
    private final boolean onlyDet;
    private final boolean videoMode;

    public final float getConfThresh() {
        return this.confThresh;
    }

    public final float getNmsThresh() {
        return this.nmsThresh;
    }

    public final int getFaceSizeThresh() {
        return this.faceSizeThresh;
    }

    public final int getMaxFaceCount() {
        return this.maxFaceCount;
    }

    public final boolean getOnlyDet() {
        return this.onlyDet;
    }

    public final boolean getVideoMode() {
        return this.videoMode;
    }

    public Config(float confThresh, float nmsThresh, int faceSizeThresh, int maxFaceCount, boolean onlyDet, boolean videoMode) {
        this.confThresh = confThresh;
        this.nmsThresh = nmsThresh;
        this.faceSizeThresh = faceSizeThresh;
        this.maxFaceCount = maxFaceCount;
        this.onlyDet = onlyDet;
        this.videoMode = videoMode;
    }

    // Default-arguments constructor: each set bit in mask selects the default for that argument
    public Config(float confThresh, float nmsThresh, int faceSizeThresh, int maxFaceCount, boolean onlyDet, boolean videoMode, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask (1, 2, 4, 8, 16, 32) picks the default for the n-th argument; e.g. mask 5
        // sets bits 1 and 4, so confThresh becomes 0.6 and faceSizeThresh 20, while the other four
        // keep the passed values. The marker argument is not read.
        this((mask & 1) != 0 ? 0.6f : confThresh, (mask & 2) != 0 ? 0.4f : nmsThresh, (mask & 4) != 0 ? 20 : faceSizeThresh, (mask & 8) != 0 ? 12 : maxFaceCount, (mask & 16) != 0 ? true : onlyDet, (mask & 32) != 0 ? false : videoMode);
    }

    public Config() {
        // 63 is 1+2+4+8+16+32, so every bit is set and the zero/false arguments are all ignored.
        // The result is confThresh 0.6, nmsThresh 0.4, faceSizeThresh 20, maxFaceCount 12, onlyDet
        // true, videoMode false.
        this(0.0F, 0.0F, 0, 0, false, false, 63, null);
    }

}
