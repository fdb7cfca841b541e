/*
 * Shape filter whose shaders are the shape_circle vertex and fragment assets under render/base.
 */
package sticker.render;

import android.content.Context;

public final class CircleFilter extends ShapeFilter {
    public CircleFilter(Context context) {
        super(context, "render/base/shape_circle/vertex.frag", "render/base/shape_circle/frag.frag");
    }
}
