// Stand-in for the GL video renderer the animated-sticker screens draw through, which can't be had
// here: it keeps the values it is given and hands each texture on unchanged; it draws nothing.
package sticker.manager;

import android.content.Context;

import sticker.model.FilterParams;
import sticker.render.BaseFilter;
import sticker.render.StickerFilter;

public class RenderManager {
    public final Context context;
    public final FilterChain filterChain = new FilterChain();
    private int width;
    private int height;

    public RenderManager(Context context) {
        this.context = context;
    }

    public void create() {
        for (BaseFilter filter : filterChain.filters) {
            filter.create();
        }
    }

    public void initialize() {
        onSizeChanged();
    }

    public void onSizeChanged() {
        for (BaseFilter filter : filterChain.filters) {
            filter.setSize(width, height);
        }
    }

    /** A sticker filter for the given source, added to the chain. */
    public BaseFilter createFilter(FilterParams params) {
        StickerFilter filter = new StickerFilter(context);
        filter.setStickerSource(params);
        filterChain.filters.add(filter);
        return filter;
    }

    /** Runs the texture through the chain and returns the last filter's output. */
    public int applyFilters(int texture, int width, int height) {
        this.width = width;
        this.height = height;
        filterChain.inputTextureId = texture;
        filterChain.textureId = texture;
        for (BaseFilter filter : filterChain.filters) {
            filter.draw(texture);
            texture = filter.outputTextureId;
        }
        return texture;
    }

    /** The stand-in holds no GL objects, so there is nothing to free. */
    public void destroy() {
    }
}
