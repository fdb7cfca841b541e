/*
 * Fixed-capacity pool that hands out instances last in, first out from an array used as a stack.
 */
package pool;

public class SimplePool<T> implements ObjectPool<T> {
    public final Object[] items;
    /**
     * Count of pooled items; slots 0 to size-1 hold them and the remaining slots are null.
     */
    public int size;

    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxPoolSize];
    }

    @Override
    public T acquire() {
        if (this.size <= 0) {
            return null;
        }

        Object instance = items[this.size - 1];
        // Clears the slot so the pool keeps no reference to an instance it has handed out.
        items[this.size - 1] = null;
        this.size--;
        return (T) instance;
    }

    @Override
    public boolean release(T instance) {
        // Identity check against the pooled items, so releasing the same object twice throws.
        for (int i = 0; i < this.size; i++) {
            if (this.items[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }

        if (this.size < this.items.length) {
            this.items[this.size++] = instance;
            return true;
        }

        // Full pool: with capacity 2 and two items pooled, a third release returns false and the
        // caller keeps the object.
        return false;
    }
}
