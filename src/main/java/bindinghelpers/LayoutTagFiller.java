package bindinghelpers;

import java.util.HashMap;

/**
 * Fills a data-binding tag map two layouts at a time.
 */
public final class LayoutTagFiller {
    public static void putPair(int firstLayoutId, HashMap<String, Integer> tags, String firstTag, int secondLayoutId, String secondTag) {
        tags.put(firstTag, firstLayoutId);
        tags.put(secondTag, secondLayoutId);
    }
}
