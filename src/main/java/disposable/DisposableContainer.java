/*
 * Contract for adding, removing, and removing-then-disposing Disposable items.
 */
package disposable;

import io.reactivex.rxjava3.disposables.Disposable;

public interface DisposableContainer {
    boolean deleteAndDispose(Disposable disposable);

    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);
}
