// Stand-in for the GL video renderer the animated-sticker screens draw through, which can't be had
// here: it keeps the values it is given and hands each texture on unchanged; it draws nothing. As a
// device's GL view does, each requestRender runs one drawing pass of its renderer (one at a time).
package glview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import player.Renderer;

public class GlTextureView extends TextureView {
    private Renderer renderer;
    private int renderMode;

    public GlTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    /** With no GL thread the event runs at once. */
    public void queueEvent(Runnable event) {
        event.run();
    }

    public void requestRender() {
        if (renderer != null) {
            synchronized (this) {
                renderer.onDraw();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
