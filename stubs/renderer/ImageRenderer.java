// Stand-in for the GL video renderer the animated-sticker screens draw through, which can't be had
// here: it keeps the values it is given and hands each texture on unchanged; it draws nothing.
package renderer;

import android.content.Context;

public class ImageRenderer extends GlFilter {
    public int fboTextureId = -1;
    public int frameWidth;
    public int frameHeight;

    public ImageRenderer(Context context, String vertexAsset, String fragmentAsset) {
        super(context, vertexAsset, fragmentAsset);
    }

    @Override
    public void onDraw(int texture) {
        super.onDraw(texture);
        fboTextureId = texture;
    }
}
