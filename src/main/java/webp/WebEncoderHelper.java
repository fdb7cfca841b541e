/*
 * Wraps a native animated-WebP encoder. It creates the encoder lazily at 512x512 on the first
 * frame, keeps only frames spaced at least targetDelay apart, stamps each one on a running
 * timeline and assembles the result into a file. quality, asSticker and loopCount are read only
 * when the encoder is created, while targetDelay is read on every frame, so callers set them
 * before the first encodeOneFrame. saveToFile releases the encoder and resets the timeline, so the
 * next frame starts a new animation.
 */
package webp;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import app.render.LogUtils;
import app.render.LogWarningAction;

import com.quasanix.android.webpandroid.encoder.WebPAnimEncoder;
import com.quasanix.android.webpandroid.encoder.WebPAnimEncoderOptions;
import com.quasanix.android.webpandroid.encoder.WebPConfig;
import com.quasanix.android.webpandroid.encoder.WebPMuxAnimParams;
import com.quasanix.android.webpandroid.encoder.WebPPreset;

import java.io.File;

public final class WebEncoderHelper {
    public final Context context;
    public WebPAnimEncoder encoder;
    public int loopCount;
    /**
     * End of the written timeline so far: the start time given to the next frame, and the end time
     * passed to assemble.
     */
    public long lastWriteTime;
    public int targetDelay;
    /**
     * Frames written since the encoder was created; 0 means the next frame is the first.
     */
    public int frameIndex;
    public float quality;
    public boolean asSticker;

    public WebEncoderHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Starting values; EncodeWorker overwrites quality and targetDelay before any frame is
        // encoded.
        this.targetDelay = 83;
        this.quality = 5.0F;
    }

    public final void encodeOneFrame(Bitmap bitmap, int currentTime) {
        if (this.encoder == null) {
            WebPAnimEncoderOptions options = this.getWebPAnimEncoderOptions();
            // A fixed 512x512 canvas, matching the frames that scaleAndFlip produces.
            this.encoder = new WebPAnimEncoder(512, 512, options);
            WebPConfig config;
            WebPAnimEncoder encoder;
            if (this.asSticker) {
                // Sticker and non-sticker configs differ only in the fourth argument; both take
                // the same quality field.
                config = new WebPConfig(
                        0,
                        this.quality,
                        null,
                        409600,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null
                );
            } else {
                float quality = this.quality;
                config = new WebPConfig(
                        0,
                        quality,
                        null,
                        1048576,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null
                );
            }
            encoder = this.encoder;
            if (encoder != null) {
                encoder.configure(config, WebPPreset.WEBP_PRESET_PICTURE);
            }
        }

        long delay;
        // The first frame is always written, and its length is set to targetDelay.
        if (this.frameIndex == 0) {
            delay = this.targetDelay;
        } else {
            delay = currentTime - this.lastWriteTime;
        }

        LogUtils.logInfo("WebEncoderHelper", "encodeOneFrame:时间-准备 currentTime=" + currentTime + "  delay=" + delay + " lastWriteTime=" + this.lastWriteTime);
        WebPAnimEncoder encoder1;
        // Worked timeline at targetDelay 83: the first frame is added at 0 and lastWriteTime
        // becomes 83. A frame at 90 has delay 7 and is dropped. A frame at 170 has delay 87, is
        // added at 83, and lastWriteTime becomes 170.
        if (delay >= this.targetDelay) {
            Canvas canvas = new Canvas(bitmap);
            // Alternating the top-left pixel by frame index makes any two consecutive written
            // frames differ in at least that pixel. setPixel needs a mutable bitmap.
            if (this.frameIndex % 2 == 0) {
                bitmap.setPixel(0, 0, Color.parseColor("#1a000000"));
            } else {
                bitmap.setPixel(0, 0, 0);
            }

            canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
            encoder1 = this.encoder;
            if (encoder1 != null) {
                // Each frame is added at the previous end time, so its length is the gap to the
                // next accepted frame.
                encoder1.addFrame(this.lastWriteTime, bitmap);
            }

            new LogWarningAction("WebEncoderHelper", "encodeOneFrame:时间-写入 currentTime=" + currentTime + "  delay=" + delay + " targetDelay =" + this.targetDelay + " lastWriteTime=" + this.lastWriteTime);
            // After the first frame this leaves lastWriteTime at targetDelay whatever currentTime
            // was; after any later frame it equals that frame's currentTime.
            this.lastWriteTime += delay;
            ++this.frameIndex;
        } else {
            LogUtils.logError("WebEncoderHelper", "encodeOneFrame:时间-丢弃 currentTime=" + currentTime + "  delay=" + delay + " lastWriteTime=" + this.lastWriteTime);
        }
    }

    private WebPAnimEncoderOptions getWebPAnimEncoderOptions() {
        // Background colour and loop count for the animation; loopCount is read here, once per
        // encoder.
        WebPMuxAnimParams animParams = new WebPMuxAnimParams(Color.GREEN, this.loopCount);
        // Only stickers read allKeyFrames. When it is set, as it is by default, they get a
        // different option set; otherwise stickers and non-stickers get the same options.
        boolean isKeyFrame = WebEncoderHelper.allKeyFrames;
        WebPAnimEncoderOptions encoderOptions;
        if (this.asSticker) {
            if (isKeyFrame) {
                LogUtils.logInfo("WebEncoderHelper", "getWebPAnimEncoderOptions:开启每一帧都是关键帧");
                encoderOptions = new WebPAnimEncoderOptions(Boolean.FALSE, null, 1, false, null, animParams);
            } else {
                LogUtils.logInfo("WebEncoderHelper", "getWebPAnimEncoderOptions:关闭每一帧都是关键帧");
                encoderOptions = new WebPAnimEncoderOptions(Boolean.TRUE, null, null, null, null, animParams);
            }
        } else {
            encoderOptions = new WebPAnimEncoderOptions(Boolean.TRUE, null, null, null, null, animParams);
        }

        return encoderOptions;
    }

    /**
     * Writes the assembled animation to a file Uri, then frees the encoder whatever the outcome.
     */
    public final void saveToFile(Uri dstUri) {
        Intrinsics.checkNotNullParameter(dstUri, "dstUri");
        // Only file-scheme Uris that have a path are accepted; anything else throws
        // IllegalArgumentException before the encoder is touched.
        if (!Intrinsics.areEqual(dstUri.getScheme(), "file")) {
            throw new IllegalArgumentException("Uri lacks 'file' scheme: " + dstUri);
        } else {
            String path = dstUri.getPath();
            if (path == null) {
                throw new IllegalArgumentException("Uri path is null: " + dstUri);
            } else {
                File file = new File(path);
                File dir = file.getParentFile();
                // Any missing parent directories are created before the file is written.
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }

                WebPAnimEncoder encoder = this.encoder;
                try {
                    // If no frame was ever encoded, the encoder is null and nothing is written.
                    // Otherwise lastWriteTime, the end of the timeline, is passed to assemble.
                    if (encoder != null) {
                        encoder.assemble(this.context, this.lastWriteTime, dstUri);
                    }
                } finally {
                    // This runs even if assemble throws, so the helper is always left ready to
                    // start a new animation.
                    WebPAnimEncoder releasing;
                    releasing = this.encoder;
                    if (releasing != null) {
                        releasing.release();
                    }

                    this.encoder = null;
                    this.frameIndex = 0;
                    this.lastWriteTime = 0L;
                }
            }
        }
    }

    /**
     * Shared by every helper, and read only for stickers when the encoder is created.
     */
    public static boolean allKeyFrames = true;
}
