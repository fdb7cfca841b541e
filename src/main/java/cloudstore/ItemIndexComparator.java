package cloudstore;

import java.util.Comparator;

import app.model3.StickerPackInfo;

/** Store packs pinned to the bottom, by their place in the tab. */
public final class ItemIndexComparator implements Comparator<StickerPackInfo> {
    @Override
    public int compare(StickerPackInfo a, StickerPackInfo b) {
        return Integer.compare(a.orderInTab, b.orderInTab);
    }
}
