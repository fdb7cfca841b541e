/*
 * Resumable computation: exposes its CoroutineContext and receives its result through resumeWith
 * as an Object.
 */
package coroutine.context;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
