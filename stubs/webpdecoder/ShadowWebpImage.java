// Stand-in for the native library "glide-webp" of the served WebP decoder (built for Android's
// ABIs only), through which Glide's WebpDrawable reads an animated WebP. It is a Robolectric
// shadow, so it serves only where the tests or the start register it (with
// com.bumptech.glide.integration.webp instrumented). It reads the file's RIFF chunks: the canvas
// (VP8X), the loop count and background colour (ANIM) and each frame (ANMF) with its offset, size,
// duration, blending and disposal. ShadowWebpFrame draws a frame's own picture.
package webpdecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import com.bumptech.glide.integration.webp.WebpFrame;
import com.bumptech.glide.integration.webp.WebpImage;

@Implements(WebpImage.class)
public class ShadowWebpImage {
    /** Each frame's ANMF chunk, without its chunk header. */
    private final List<ByteBuffer> frames = new ArrayList<>();
    private int size;

    @Implementation
    protected static WebpImage nativeCreateFromDirectByteBuffer(ByteBuffer buffer) throws ReflectiveOperationException {
        ByteBuffer webp = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int width = 0, height = 0, loops = 0, background = 0;
        List<ByteBuffer> frames = new ArrayList<>();
        for (int at = 12; at + 8 <= webp.limit(); at += 8 + ((webp.getInt(at + 4) + 1) & ~1)) {
            switch (webp.getInt(at)) {
                case 0x58385056: // VP8X
                    width = 1 + uint24(webp, at + 12);
                    height = 1 + uint24(webp, at + 15);
                    break;
                case 0x4d494e41: // ANIM
                    background = webp.getInt(at + 8);
                    loops = webp.getShort(at + 12) & 0xffff;
                    break;
                case 0x464d4e41: // ANMF
                    frames.add(webp.duplicate().position(at + 8).limit(at + 8 + webp.getInt(at + 4)).slice().order(ByteOrder.LITTLE_ENDIAN));
                    break;
                default:
            }
        }
        int[] durations = frames.stream().mapToInt(frame -> uint24(frame, 12)).toArray();
        Constructor<WebpImage> image = WebpImage.class.getDeclaredConstructor(long.class, int.class, int.class, int.class, int.class, int[].class, int.class, int.class);
        image.setAccessible(true);
        WebpImage made = image.newInstance(1L, width, height, frames.size(), IntStream.of(durations).sum(), durations, loops, background);
        ShadowWebpImage shadow = Shadow.extract(made);
        shadow.frames.addAll(frames);
        shadow.size = webp.limit();
        return made;
    }

    @Implementation
    protected WebpFrame nativeGetFrame(int index) throws ReflectiveOperationException {
        ByteBuffer anmf = frames.get(index);
        int flags = anmf.get(15);
        Constructor<WebpFrame> frame = WebpFrame.class.getDeclaredConstructor(long.class, int.class, int.class, int.class, int.class, int.class, boolean.class, boolean.class);
        frame.setAccessible(true);
        // Offsets are stored halved; blending is on unless bit 1 is set, disposal when bit 0 is.
        WebpFrame made = frame.newInstance(1L, 2 * uint24(anmf, 0), 2 * uint24(anmf, 3), 1 + uint24(anmf, 6), 1 + uint24(anmf, 9), uint24(anmf, 12), (flags & 2) == 0, (flags & 1) != 0);
        ShadowWebpFrame shadow = Shadow.extract(made);
        shadow.picture = anmf.duplicate().position(16).slice();
        return made;
    }

    @Implementation
    protected int nativeGetSizeInBytes() {
        return size;
    }

    static int uint24(ByteBuffer buffer, int at) {
        return (buffer.get(at) & 0xff) | (buffer.get(at + 1) & 0xff) << 8 | (buffer.get(at + 2) & 0xff) << 16;
    }
}
