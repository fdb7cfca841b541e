// Stand-in for the GL video renderer the animated-sticker screens draw through, which can't be had
// here: it keeps the values it is given and hands each texture on unchanged; it draws nothing.
package renderer;

import android.content.Context;

import sticker.model.FilterParams;

public class GlFilter {
    public final Context context;
    public int program;
    public int width = -1;
    public int height = -1;
    public boolean drawEnabled;
    public int outputTextureId = -1;
    public FilterParams params;

    public GlFilter(Context context) {
        this.context = context;
    }

    public GlFilter(Context context, String vertexAsset, String fragmentAsset) {
        this(context);
    }

    public void create() {
        onInit();
    }

    public void onInit() {
    }

    public void setSize(int width, int height) {
        onSizeChanged(width, height);
    }

    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void draw(int texture) {
        onDraw(texture);
    }

    public void onDraw(int texture) {
        onPreDraw();
        onDrawTexture(texture);
        onDrawUniforms();
        outputTextureId = texture;
    }

    public void onPreDraw() {
    }

    public void onDrawTexture(int texture) {
    }

    public void onDrawUniforms() {
    }

    public void uploadUniforms() {
    }

    public int getTextureId() {
        return outputTextureId;
    }

    public void setStickerSource(FilterParams params) {
        this.params = params;
    }

    public void loadStickerBean() {
    }

    public void onFrameReady() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void release() {
        onDestroy();
    }

    public void destroy() {
        onDestroy();
    }
}
