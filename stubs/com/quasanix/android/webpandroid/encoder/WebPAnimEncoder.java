// Working replacement for the animated WebP encoder library the export uses, which is not served
// here: each frame is compressed by Android's own WebP encoder and the frames are muxed into an
// animated WebP file (RIFF: VP8X, ANIM, one ANMF chunk a frame).
package com.quasanix.android.webpandroid.encoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses each frame as a still WebP when it is added and, at assemble, writes every frame
 * whole over the full canvas; libwebp's animation encoder may store only the changed part of a
 * frame, so kmin, kmax and minimize-size change nothing here.
 */
public final class WebPAnimEncoder {
    private final int width;
    private final int height;
    private final WebPAnimEncoderOptions options;
    private WebPConfig config;
    private final List<byte[]> frames = new ArrayList<>();
    private final List<Long> timestamps = new ArrayList<>();

    public WebPAnimEncoder(int width, int height, WebPAnimEncoderOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    public void configure(WebPConfig config, WebPPreset preset) {
        this.config = config;
    }

    /** Compresses the frame now, lowering the quality until it fits the configured byte cap. */
    public void addFrame(long timestampMs, Bitmap bitmap) {
        // A frame of another size is scaled to the canvas here, while libwebp's encoder rejects it
        // with an error.
        Bitmap frame = bitmap.getWidth() == width && bitmap.getHeight() == height ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        boolean lossless = config != null && config.lossless == 1;
        int quality = config == null ? 75 : Math.round(config.quality);
        byte[] still;
        // The byte cap is met by encoding again at a quality 10 lower until the frame fits or the
        // next quality would be below 0 (75, 65, … 5); libwebp aims at the size inside its own
        // encoder.
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(lossless ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP_LOSSY, quality, out);
            still = out.toByteArray();
            quality -= 10;
        } while (config != null && config.targetSize != null && still.length > config.targetSize && quality >= 0);
        frames.add(frameData(still));
        timestamps.add(timestampMs);
    }

    /** Writes the animation; the last frame lasts until endTimestampMs. */
    public void assemble(Context context, long endTimestampMs, Uri dstUri) {
        try (OutputStream out = new FileOutputStream(dstUri.getPath())) {
            out.write(mux(endTimestampMs));
        } catch (IOException e) {
            throw new IllegalStateException("could not write " + dstUri, e);
        }
    }

    public void release() {
        frames.clear();
        timestamps.clear();
    }

    byte[] mux(long endTimestampMs) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] vp8x = new byte[10];
        vp8x[0] = 0x02 | 0x10;
        put24(vp8x, 4, width - 1);
        put24(vp8x, 7, height - 1);
        chunk(body, "VP8X", vp8x);
        WebPMuxAnimParams params = options == null ? null : options.animParams;
        byte[] anim = new byte[6];
        int background = params == null || params.getBackgroundColor() == null ? 0 : params.getBackgroundColor();
        // ANIM stores the background as blue, green, red, alpha.
        anim[0] = (byte) background;
        anim[1] = (byte) (background >> 8);
        anim[2] = (byte) (background >> 16);
        anim[3] = (byte) (background >> 24);
        int loops = params == null || params.getLoopCount() == null ? 0 : params.getLoopCount();
        anim[4] = (byte) loops;
        anim[5] = (byte) (loops >> 8);
        chunk(body, "ANIM", anim);
        for (int i = 0; i < frames.size(); i++) {
            long next = i + 1 < frames.size() ? timestamps.get(i + 1) : endTimestampMs;
            byte[] data = frames.get(i);
            byte[] anmf = new byte[16 + data.length];
            put24(anmf, 6, width - 1);
            put24(anmf, 9, height - 1);
            put24(anmf, 12, (int) Math.max(1, next - timestamps.get(i)));
            // No blending: each frame replaces the canvas.
            anmf[15] = 0x02;
            System.arraycopy(data, 0, anmf, 16, data.length);
            chunk(body, "ANMF", anmf);
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write("RIFF".getBytes("US-ASCII"));
        writeLe32(file, 4 + body.size());
        file.write("WEBP".getBytes("US-ASCII"));
        body.writeTo(file);
        return file.toByteArray();
    }

    /** The chunks of a still WebP that a frame may hold: its ALPH, VP8 and VP8L chunks, in order. */
    static byte[] frameData(byte[] still) {
        ByteArrayOutputStream kept = new ByteArrayOutputStream();
        for (int at = 12; at + 8 <= still.length; ) {
            String fourCc = new String(still, at, 4);
            int size = (still[at + 4] & 0xff) | (still[at + 5] & 0xff) << 8 | (still[at + 6] & 0xff) << 16 | (still[at + 7] & 0xff) << 24;
            int end = Math.min(still.length, at + 8 + size + (size & 1));
            if (fourCc.equals("ALPH") || fourCc.equals("VP8 ") || fourCc.equals("VP8L")) {
                kept.write(still, at, end - at);
            }
            at = end;
        }
        return kept.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String fourCc, byte[] data) throws IOException {
        out.write(fourCc.getBytes("US-ASCII"));
        writeLe32(out, data.length);
        out.write(data);
        if (data.length % 2 == 1) {
            out.write(0);
        }
    }

    private static void writeLe32(ByteArrayOutputStream out, int value) {
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private static void put24(byte[] data, int offset, int value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
        data[offset + 2] = (byte) (value >> 16);
    }
}
