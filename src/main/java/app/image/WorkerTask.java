/*
 * Holds shared executors for background work: a bounded thread pool, a serial executor that feeds
 * that pool one task at a time, and fixed pools sized for I/O, network and CPU work. The serial
 * executor is the default.
 */
package app.image;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class WorkerTask<Params, Progress, Result> {

    public static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;
    public static final SerialExecutor SERIAL_EXECUTOR;
    public static final ExecutorService IO_EXECUTOR;
    public static final ExecutorService NETWORK_EXECUTOR;
    public static final ExecutorService CPU_EXECUTOR;
    public static volatile SerialExecutor sDefaultExecutor;

    @TargetApi(11)
    public static final class SerialExecutor implements Executor {
        public Runnable mActive;
        public final ArrayDeque<Runnable> mTasks;

        public SerialExecutor() {
            this.mTasks = new ArrayDeque<>();
        }

        public final synchronized void scheduleNext() {
            Runnable poll = this.mTasks.poll();
            this.mActive = poll;
            if (poll != null) {
                WorkerTask.THREAD_POOL_EXECUTOR.execute(this.mActive);
            }
        }

        @Override
        public final synchronized void execute(final Runnable command) {
            this.mTasks.offer(new Runnable() {
                @Override
                public void run() {
                    SerialExecutor serialExecutor;
                    try {
                        command.run();
                    } finally {
                        serialExecutor = SerialExecutor.this;
                        serialExecutor.scheduleNext();
                    }
                }
            });
            // Starts the chain only when idle; otherwise the running wrapper picks this task up
            // when it finishes.
            if (this.mActive == null) {
                scheduleNext();
            }
        }
    }

    public static final class InternalHandler extends Handler {
        @Override
        public final void handleMessage(Message message) {
            TaskResult taskResult = (TaskResult) message.obj;
            int i = message.what;
            if (i == 1) {
                throw null;
            } else if (i == 2) {
                throw null;
            }
        }
    }

    public static final class TaskResult<Data> {
    }

    static {
        ThreadFactory threadFactory = new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable runnable) {
                // One counter is shared by every executor built with this factory, so thread names
                // across those pools follow a single sequence.
                return new Thread(runnable, "XXXXAsyncTask #" + this.mCount.getAndIncrement());
            }
        };
        LinkedBlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue<>(10);
        // Five core threads, at most 128, a one-second idle timeout and room for 10 queued tasks;
        // once the queue is full and 128 threads are busy, the oldest queued task is silently
        // dropped.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, poolWorkQueue, threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
        THREAD_POOL_EXECUTOR = threadPoolExecutor;
        SERIAL_EXECUTOR = new SerialExecutor();
        IO_EXECUTOR = Executors.newFixedThreadPool(2, threadFactory);
        NETWORK_EXECUTOR = Executors.newFixedThreadPool(4, threadFactory);
        // Uses the default thread factory, so these threads are not named by the counter.
        CPU_EXECUTOR = Executors.newFixedThreadPool(3);
        // The no-argument Handler constructor binds to the current thread's Looper and throws
        // without one, so this class must first load on a thread that has a Looper.
        new InternalHandler();
        sDefaultExecutor = SERIAL_EXECUTOR;
    }
}
