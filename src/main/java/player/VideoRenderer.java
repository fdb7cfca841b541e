/*
 * Shared base for renderers that work with a framebuffer renderer, a texture filter and a render
 * manager's filter chain. The three objects are assigned outside this class and must be set before
 * setSize or destroy, which call each of them.
 */
package player;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.collection.ListUtils;
import renderer.FboRenderer;
import renderer.GlFilter;
import sticker.manager.FilterChain;
import sticker.manager.RenderManager;
import sticker.render.BaseFilter;

public abstract class VideoRenderer implements Renderer {
    public FboRenderer fboRenderer;
    public GlFilter textureFilter;
    public RenderManager renderManager;
    public int width;
    public int height;

    @Override
    public final void destroy() {
        fboRenderer.destroy();
        renderManager.destroy();
        textureFilter.destroy();
    }

    @Override
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;

        // The framebuffer is resized before the render manager is told of the change, and the
        // texture filter is resized last.
        fboRenderer.setSize(width, height);
        renderManager.onSizeChanged();
        textureFilter.setSize(width, height);
    }

    @Override
    public final int getFboTextureId() {
        return fboRenderer.textureId;
    }

    @Override
    public final int getFinalTextureId() {
        int textureId;
        FilterChain filterChain = this.renderManager.filterChain;
        ArrayList baseFilters = filterChain.filters;
        Intrinsics.checkNotNullParameter(baseFilters, "<this>");

        // The final texture is the output of the filter taken from the end of the chain; with no
        // filters, the chain's input texture id is returned.
        BaseFilter baseFilter = (BaseFilter) (baseFilters.isEmpty() ? null : ListUtils.getFromEnd(baseFilters, 1));
        if (baseFilter != null) {
            textureId = baseFilter.outputTextureId;
        } else {
            textureId = filterChain.inputTextureId;
        }
        return textureId;
    }

    public final RenderManager getRenderManager() {
        return this.renderManager;
    }
}
