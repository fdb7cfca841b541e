/*
 * Contract for pools that lend out instances and take them back.
 */
package pool;

public interface ObjectPool<T> {
    T acquire();
    boolean release(T t);
}
