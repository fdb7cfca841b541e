/*
 * Keeps a group of Disposable items that can all be switched off together. add and remove change a
 * LinkedList that is created on first use, and they do so while holding this object's lock.
 * dispose sets the volatile disposed flag once, detaches the list, and disposes each item outside
 * the lock. Each mutator first checks the flag without locking as a quick exit, then checks it
 * again inside synchronized. So an add that races with dispose either reaches the list before it
 * is detached or disposes its item on the spot. deleteAndDispose builds on remove, so it disposes
 * an item only if this container still held it.
 */
package disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import checks.ObjectHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import errors.CompositeException;
import errors.ErrorLogger;

import scheduling.ScheduledRunnable;

import exceptions.ExceptionHelper;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Written only inside synchronized blocks but read outside them; volatile lets the unlocked
     * quick checks see a finished dispose.
     */
    public volatile boolean disposed;
    /**
     * Null until the first add and again after dispose; add does not check for duplicates, so the
     * same item can appear more than once.
     */
    public LinkedList<Disposable> items;

    @Override // disposable.DisposableContainer
    public boolean deleteAndDispose(Disposable disposable) {
        if (!remove(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public void dispose() {
        if (this.disposed) {
            return;
        }
        LinkedList<Disposable> linkedList;
        List<Throwable> errors;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            linkedList = this.items;
            errors = null;
            this.items = null;
        }
        if (linkedList != null) {
            // Every item is disposed; failures are collected and rethrown afterwards.
            for (Disposable item : linkedList) {
                try {
                    item.dispose();
                } catch (Throwable th) {
                    ErrorLogger.logError(th);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(th);
                }
            }
            if (errors != null) {
                // A single failure is passed to ExceptionHelper.wrapOrThrow and its result thrown;
                // two or more are bundled into one CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override // io.reactivex.rxjava3.disposables.Disposable
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override // disposable.DisposableContainer
    public boolean add(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedList<Disposable> linkedList = this.items;
                    if (linkedList == null) {
                        linkedList = new LinkedList<>();
                        this.items = linkedList;
                    }
                    linkedList.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    @Override // disposable.DisposableContainer
    public boolean remove(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedList<Disposable> linkedList = this.items;
                    if (linkedList != null && linkedList.remove(disposable)) {
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }
}
