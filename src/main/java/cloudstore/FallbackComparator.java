/*
 * Wraps another comparator and only falls back to the order field when that comparator sees a tie.
 */
package cloudstore;

import java.util.Comparator;

import app.model3.StickerPackInfo;

/** The given order, with ties kept in store order. */
public final class FallbackComparator<T extends StickerPackInfo> implements Comparator<T> {
    public final Comparator<T> first;

    public FallbackComparator(Comparator<T> first) {
        this.first = first;
    }

    @Override
    public int compare(T a, T b) {
        int c = first.compare(a, b);
        // A tie from first (c == 0) goes to the lower order, so order 3 sorts before order 7.
        return c != 0 ? c : Integer.compare(a.order, b.order);
    }
}
