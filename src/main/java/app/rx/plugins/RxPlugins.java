/*
 * Static helpers that build a scheduler from a Callable and pass errors that cannot be delivered
 * to the current thread's uncaught-exception handler.
 */
package app.rx.plugins;

import checks.Preconditions;
import errors.ExceptionHelper;
import exceptions.BackpressureException;
import exceptions.FlowException;
import exceptions.UndeliverableException;
import scheduling.Scheduler;

import java.util.concurrent.Callable;

public final class RxPlugins {
    public static Scheduler createScheduler(Callable<Scheduler> callable) {
        try {
            // Any Throwable from the callable or from the null check goes through
            // ExceptionHelper.wrapOrThrow.
            Scheduler call = callable.call();
            Preconditions.requireNonNull(call, "Scheduler Callable result can't be null");
            return call;
        } catch (Throwable th) {
            throw ExceptionHelper.wrapOrThrow(th);
        }
    }

    public static void onError(Throwable th) {
        if (th == null) {
            th = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(th instanceof FlowException) && !(th instanceof IllegalStateException) && !(th instanceof NullPointerException) && !(th instanceof IllegalArgumentException) && !(th instanceof BackpressureException)) {
            th = new UndeliverableException(th);
        }
        th.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th);
    }
}
