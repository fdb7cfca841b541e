// Stand-in for the native library "glide-webp" (see ShadowWebpImage): a frame's picture, drawn
// with Android's own decoder from a still WebP made of the frame's ALPH / VP8 / VP8L chunks on a
// canvas of the frame's size, scaled to the size the decoder asks for.
package webpdecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.bumptech.glide.integration.webp.WebpFrame;

@Implements(WebpFrame.class)
public class ShadowWebpFrame {
    @RealObject
    private WebpFrame frame;
    /** The frame's image chunks, as they follow its ANMF header. */
    ByteBuffer picture;

    @Implementation
    protected void nativeRenderFrame(int width, int height, Bitmap bitmap) {
        ByteBuffer still = ByteBuffer.allocate(30 + picture.remaining()).order(ByteOrder.LITTLE_ENDIAN);
        still.putInt(0x46464952).putInt(22 + picture.remaining()).putInt(0x50424557); // RIFF, WEBP
        still.putInt(0x58385056).putInt(10).putInt(0x10); // VP8X, with alpha
        still.put(canvasSide(frame.getWidth())).put(canvasSide(frame.getHeight())).put(picture.duplicate());
        Bitmap decoded = BitmapFactory.decodeByteArray(still.array(), 0, still.capacity());
        new Canvas(bitmap).drawBitmap(decoded, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    private static byte[] canvasSide(int side) {
        return new byte[] {(byte) (side - 1), (byte) ((side - 1) >> 8), (byte) ((side - 1) >> 16)};
    }
}
