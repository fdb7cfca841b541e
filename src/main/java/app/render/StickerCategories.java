/*
 * Fills, in a static initializer, a root list of two sticker parameters and a map from root id to
 * its child list, and fixes NONE at zero.
 */
package app.render;

import sticker.model.StickerParam;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds the sticker category lists on class load.
 */
public final class StickerCategories {

    public static final int NONE;

    static {
        NONE = 0;
        HashMap<Integer, ArrayList<StickerParam>> categories = new HashMap<>();
        ArrayList<StickerParam> rootItems = new ArrayList<>();
        // The root ids 1 and 2 are the same keys used in the map below, so a root's children are
        // looked up by its id.
        rootItems.add(new StickerParam(1, "\u8d34\u7eb8"));
        rootItems.add(new StickerParam(2, "\u5f62\u72b6"));
        ArrayList<StickerParam> stickerItems = new ArrayList<>();
        // Id 1 maps to an empty list, so that category has no children.
        categories.put(1, stickerItems);
        ArrayList<StickerParam> shapeItems = new ArrayList<>();
        shapeItems.add(new StickerParam(3, "\u5706\u5f62"));
        shapeItems.add(new StickerParam(4, "\u6b63\u65b9\u5f62"));
        categories.put(2, shapeItems);
    }
}
