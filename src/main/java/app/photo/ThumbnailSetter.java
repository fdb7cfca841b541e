/*
 * Receives a loaded frame. If the frame is non-null, it makes the target ImageView visible (0 is
 * View.VISIBLE) and shows the bitmap. A null frame leaves the view untouched.
 */
package app.photo;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThumbnailSetter extends Lambda implements Function1 {
    public final ImageView imageView;

    public ThumbnailSetter(ImageView view) {
        super(1);
        this.imageView = view;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            ImageView imageView2 = this.imageView;
            imageView2.setVisibility(0);
            imageView2.setImageBitmap(bitmap);
        }
        return Unit.INSTANCE;
    }
}
