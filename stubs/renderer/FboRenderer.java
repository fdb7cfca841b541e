// Stand-in for the GL video renderer the animated-sticker screens draw through, which can't be had
// here: it keeps the values it is given and hands each texture on unchanged; it draws nothing.
package renderer;

import android.content.Context;

public class FboRenderer extends GlFilter {
    public int textureId = -1;
    public int inputTextureId = -1;
    public int fboTextureId = -1;
    public int frameWidth;
    public int frameHeight;
    public boolean dirty;
    public Runnable pendingTask;

    public FboRenderer(Context context) {
        super(context);
    }

    public boolean isFrameAvailable() {
        return dirty;
    }

    @Override
    public void onDraw(int texture) {
        super.onDraw(texture);
        fboTextureId = texture;
    }
}
