// Stand-in for the GL video renderer the animated-sticker screens draw through, which can't be had
// here: it keeps the values it is given and hands each texture on unchanged; it draws nothing.
package sticker.manager;

import java.util.ArrayList;

import sticker.render.BaseFilter;

public class FilterChain {
    public final ArrayList<BaseFilter> filters = new ArrayList<>();
    public int inputTextureId = -1;
    public int textureId = -1;
}
