/*
 * Static list reads that return null instead of throwing, plus copies into fresh ArrayLists;
 * getFromEnd counts back from the size and reads through getOrNull.
 */
package app.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List helpers the code calls under one name; out-of-range reads give null. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T getOrNull(int index, List<? extends T> list) {
        // Both bounds are checked, so -1 or size give null rather than an exception.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** fromEnd 1 is the last element. */
    public static <T> T getFromEnd(List<? extends T> list, int fromEnd) {
        // With size 5, fromEnd 1 reads index 4; fromEnd 0 or 6 falls outside the list and gives
        // null.
        return getOrNull(list.size() - fromEnd, list);
    }

    public static <T> List<T> toMutableList(Collection<? extends T> items) {
        // A new ArrayList on each call, so adding to or removing from it never changes the source
        // collection.
        return new ArrayList<>(items);
    }

    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }
}
