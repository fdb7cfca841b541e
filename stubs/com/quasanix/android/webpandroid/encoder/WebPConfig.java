// Working replacement for the animated WebP encoder library the export uses, which is not served
// here: each frame is compressed by Android's own WebP encoder and the frames are muxed into an
// animated WebP file (RIFF: VP8X, ANIM, one ANMF chunk a frame).
package com.quasanix.android.webpandroid.encoder;

/** lossless (0 or 1), quality 0..100 and a byte cap for each frame; the other settings are not used. */
public final class WebPConfig {
    public final int lossless;
    public final float quality;
    public final Integer targetSize;

    public WebPConfig(Integer lossless, Float quality, Integer method, Integer targetSize,
                      Integer a, Integer b, Integer c, Integer d, Integer e, Integer f, Integer g, Integer h,
                      Integer i, Integer j, Integer k, Integer l, Integer m, Integer n, Integer o, Integer p,
                      Integer q, Integer r, Integer s, Integer t, Integer u, Integer v, Integer w, Integer x) {
        this.lossless = lossless == null ? 0 : lossless;
        this.quality = quality == null ? 75f : quality;
        this.targetSize = targetSize;
    }
}
