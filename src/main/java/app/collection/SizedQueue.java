/*
 * Joins StreamHandle with a BasicQueue of Object elements and adds a size query.
 */
package app.collection;

import stream.StreamHandle;

public interface SizedQueue<T> extends StreamHandle, BasicQueue<Object> {
    int size();
}
