/*
 * Sorts pack infos by ascending order value, so order 2 comes before order 5; equal orders are
 * ties.
 */
package cloudstore;

import java.util.Comparator;

import app.model3.StickerPackInfo;

/** Downloaded fonts in their store order. */
public final class CountComparator implements Comparator<StickerPackInfo> {
    @Override
    public int compare(StickerPackInfo a, StickerPackInfo b) {
        return Integer.compare(a.order, b.order);
    }
}
