// Stand-in for Firebase Storage (see FirebaseStorage): a task whose outcome is a Play services
// Task, with the listener lists the app adds to (a(listener, executor); no executor: main thread);
// cancel() ends it as cancelled.
package com.google.firebase.storage;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/**
 * Every Task method reads one TaskCompletionSource that a subclass settles; unlike Firebase's
 * StorageTask, there are no progress or pause listeners and no pause() or resume().
 */
public abstract class StorageTask<R> extends Task<R> {
    private final CancellationTokenSource cancellation = new CancellationTokenSource();
    final TaskCompletionSource<R> source = new TaskCompletionSource<>(cancellation.getToken());
    public final Listeners failureManager = new Listeners();
    public final Listeners successManager = new Listeners();

    public final class Listeners {
        @SuppressWarnings("unchecked")
        public void a(Object listener, Executor executor) {
            Executor on = executor != null ? executor : TaskExecutors.MAIN_THREAD;
            if (listener instanceof OnFailureListener) addOnFailureListener(on, (OnFailureListener) listener);
            if (listener instanceof OnSuccessListener) addOnSuccessListener(on, (OnSuccessListener<? super R>) listener);
        }
    }

    @NonNull
    @Override
    public Task<R> addOnSuccessListener(@NonNull OnSuccessListener<? super R> listener) {
        return source.getTask().addOnSuccessListener(listener);
    }

    @NonNull
    @Override
    public Task<R> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super R> listener) {
        return source.getTask().addOnSuccessListener(executor, listener);
    }

    @NonNull
    @Override
    public Task<R> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super R> listener) {
        return source.getTask().addOnSuccessListener(activity, listener);
    }

    @NonNull
    @Override
    public Task<R> addOnFailureListener(@NonNull OnFailureListener listener) {
        return source.getTask().addOnFailureListener(listener);
    }

    @NonNull
    @Override
    public Task<R> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        return source.getTask().addOnFailureListener(executor, listener);
    }

    @NonNull
    @Override
    public Task<R> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        return source.getTask().addOnFailureListener(activity, listener);
    }

    @NonNull
    @Override
    public Task<R> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
        return source.getTask().addOnCanceledListener(executor, listener);
    }

    @Override
    public Exception getException() {
        return source.getTask().getException();
    }

    @Override
    public R getResult() {
        return source.getTask().getResult();
    }

    @Override
    public <X extends Throwable> R getResult(@NonNull Class<X> type) throws X {
        return source.getTask().getResult(type);
    }

    /**
     * This only cancels the source's token, which marks the task cancelled if it has not yet
     * finished; unlike Firebase's cancel(), it does not stop work a subclass has already started.
     */
    public boolean cancel() {
        cancellation.cancel();
        return isCanceled();
    }

    @Override
    public boolean isCanceled() {
        return source.getTask().isCanceled();
    }

    @Override
    public boolean isComplete() {
        return source.getTask().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return source.getTask().isSuccessful();
    }
}
