/*
 * Shape filter built from the plain shape vertex and fragment shader assets under render/base.
 */
package sticker.render;

import android.content.Context;

public final class PlainShapeFilter extends ShapeFilter{
    public PlainShapeFilter(Context context) {
        super(context, "render/base/shape/vertex.frag", "render/base/shape/frag.frag");
    }

}
