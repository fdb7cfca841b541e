package cloudstore;

import java.util.Comparator;

import app.model3.StickerPackInfo;

/** Store packs pinned to the top, by their order. */
public final class ItemOrderComparator implements Comparator<StickerPackInfo> {
    @Override
    public int compare(StickerPackInfo a, StickerPackInfo b) {
        return Integer.compare(a.order, b.order);
    }
}
