/*
 * Declares a queue contract of clearing, an emptiness test, offering an element and peeking at
 * one.
 */
package app.collection;

public interface BasicQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T obj);

    T peek();
}
