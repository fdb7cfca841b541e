// Working replacement for the animated WebP encoder library the export uses, which is not served
// here: each frame is compressed by Android's own WebP encoder and the frames are muxed into an
// animated WebP file (RIFF: VP8X, ANIM, one ANMF chunk a frame).
package com.quasanix.android.webpandroid.encoder;

public enum WebPPreset {
    WEBP_PRESET_PICTURE
}
