package cloudstore;

import java.util.Comparator;

import app.model3.StickerPackInfo;

/** Store packs by their activation type (free ones, type 0, first). */
public final class TypeComparator<T extends StickerPackInfo> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Integer.compare(a.activeType, b.activeType);
    }
}
