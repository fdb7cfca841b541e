package cloudstore;

import java.util.Comparator;

import app.model3.StickerPackInfo;

/** The store's fonts in their store order; the kind is the field the callers sort by (0: order). */
public final class KindComparator implements Comparator<StickerPackInfo> {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(StickerPackInfo a, StickerPackInfo b) {
        return Integer.compare(a.order, b.order);
    }
}
