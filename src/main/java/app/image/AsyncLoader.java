/*
 * Runs one piece of work on an executor the caller supplies, then hands the result to the main
 * thread. execute wraps doInBackground in a FutureTask. The task's done hook runs once the work
 * ends, whether it finished, failed or was cancelled, and it posts onPostExecute to a main-looper
 * Handler. A failed or cancelled run delivers null.
 */
package app.image;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background work with its result handed to the main thread: doInBackground runs on the executor,
 * then onPostExecute on the main thread, also after a cancel (future.isCancelled() tells).
 */
public abstract class AsyncLoader<Params, Progress, Result> {
    /**
     * Counts up from 1, so each thread the factory makes gets a different name.
     */
    private static final AtomicInteger THREAD_COUNT = new AtomicInteger();
    public static final ThreadFactory THREAD_FACTORY = runnable -> new Thread(runnable, "AsyncLoader #" + THREAD_COUNT.incrementAndGet());
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public FutureTask<Result> future;

    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final AsyncLoader<Params, Progress, Result> execute(ExecutorService executor, Params... params) {
        // The future is stored before the executor gets it, so callers can cancel it as soon as
        // execute returns.
        future = new FutureTask<Result>(() -> doInBackground(params)) {
            @Override
            protected void done() {
                Result result = null;
                if (!isCancelled()) {
                    try {
                        // If doInBackground threw, get rethrows it wrapped in an
                        // ExecutionException; that is logged here and the result stays null.
                        result = get();
                    } catch (Exception e) {
                        Logger.logError("AsyncLoader", "background work failed", e);
                    }
                }
                // A lambda can capture only effectively final locals, and result is reassigned
                // above, so this final copy is needed.
                Result posted = result;
                MAIN.post(() -> onPostExecute(posted));
            }
        };
        executor.execute(future);
        return this;
    }
}
