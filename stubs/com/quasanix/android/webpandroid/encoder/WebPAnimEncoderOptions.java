// Working replacement for the animated WebP encoder library the export uses, which is not served
// here: each frame is compressed by Android's own WebP encoder and the frames are muxed into an
// animated WebP file (RIFF: VP8X, ANIM, one ANMF chunk a frame).
package com.quasanix.android.webpandroid.encoder;

/** Key-frame and size settings (kept, not used: every frame is written whole) and the loop settings. */
public final class WebPAnimEncoderOptions {
    public final Boolean minimizeSize;
    public final Integer kmin;
    public final Integer kmax;
    public final Boolean allowMixed;
    public final Boolean verbose;
    public final WebPMuxAnimParams animParams;

    public WebPAnimEncoderOptions(Boolean minimizeSize, Integer kmin, Integer kmax, Boolean allowMixed, Boolean verbose, WebPMuxAnimParams animParams) {
        this.minimizeSize = minimizeSize;
        this.kmin = kmin;
        this.kmax = kmax;
        this.allowMixed = allowMixed;
        this.verbose = verbose;
        this.animParams = animParams;
    }
}
