/*
 * Same pool, but acquire and release each run under one private lock, so the duplicate check, the
 * push and the pop cannot interleave across threads.
 */
package pool;

public final class SynchronizedPool<T> extends SimplePool<T> {
    public final Object lock;

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    @Override
    public final T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }
}
