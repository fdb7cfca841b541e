/*
 * An ImageFilterView whose height is derived from its measured width and a settable aspect ratio,
 * which is square by default.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ResizableImageView extends ImageFilterView {
    public float viewAspectRatio;

    public ResizableImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.viewAspectRatio = 1.0f;
    }

    public final float getViewAspectRatio() {
        return this.viewAspectRatio;
    }

    // Height is forced (EXACTLY) to the given width divided by the aspect ratio
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a width size of 300 with ratio 1.5 gives a height of 200, and ratio 16/9 gives
        // 168.75, truncated to 168.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) (View.MeasureSpec.getSize(widthMeasureSpec) / this.viewAspectRatio), 1073741824));
    }

    /**
     * Only stores the ratio; the view uses it at the next measure pass.
     */
    public final void setViewAspectRatio(float viewAspectRatio) {
        this.viewAspectRatio = viewAspectRatio;
    }
}
