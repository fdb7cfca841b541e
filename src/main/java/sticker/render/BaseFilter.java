/*
 * Thin subclass of GlFilter that passes on either a context alone or a context with two shader
 * asset paths.
 */
package sticker.render;

import renderer.GlFilter;

import android.content.Context;

public class BaseFilter extends GlFilter
{
    public BaseFilter(Context context) {
        super(context);
    }

    public BaseFilter(Context context, String name, String fragname) {
        super(context, name,fragname);
    }
}
