/*
 * Paints a repeating tile, decoded from a raw resource, across the whole canvas on top of whatever
 * image the view draws. The tile bitmap lives only while the view is attached: it is decoded in
 * the constructor and again on attach if missing, and recycled on detach. onDraw skips the tile
 * whenever the bitmap is not valid.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget;

import app.image.ImageUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

public class NewImageView extends AppCompatImageView {
    public Bitmap bitmap;

    /**
     * Flags 7 combine anti-aliasing, bitmap filtering and dithering.
     */
    public final Paint paint = new Paint(7);

    public NewImageView(Context context, AttributeSet set) {
        super(context, set);
        decodeTile();
    }

    /**
     * Decodes the tile as RGB_565 and installs it as a shader that repeats on both axes. On any
     * exception the stack trace is printed and the bitmap stays null or unset.
     */
    private void decodeTile() {
        try (InputStream openRawResource = getResources().openRawResource(2131230885)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeStream(openRawResource, null, options);
            // The shader is only set when decoding gave a usable bitmap; BitmapFactory returns
            // null for undecodable data.
            if (bitmap != null && !bitmap.isRecycled()) {
                Paint paint2 = paint;
                Bitmap bitmap2 = bitmap;
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                paint2.setShader(new BitmapShader(bitmap2, tileMode, tileMode));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bitmap == null) {
            decodeTile();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bitmap != null && !bitmap.isRecycled()) {
            // The tile is decoded again when the view is attached to a window once more.
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ImageUtils.isValidBitmap(bitmap)) {
            // The rectangle is drawn after super.onDraw, so the tile covers the image drawable
            // across the full canvas size.
            canvas.drawRect(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), paint);
        }
    }
}
