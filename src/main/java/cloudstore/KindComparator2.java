package cloudstore;

import java.util.Comparator;

import app.model3.StickerPackInfo;

/** Downloaded fonts, the ones shown in the tab first, then in store order. */
public final class KindComparator2 implements Comparator<StickerPackInfo> {
    public final int kind;

    public KindComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(StickerPackInfo a, StickerPackInfo b) {
        if (a.showInTab != b.showInTab) {
            return a.showInTab ? -1 : 1;
        }
        return Integer.compare(a.order, b.order);
    }
}
