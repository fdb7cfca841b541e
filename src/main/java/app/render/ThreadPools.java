package app.render;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Tasks beyond ten running at once wait in the pool's unbounded queue.
 */
public final class ThreadPools {
    /**
     * A fixed-size pool of ten threads for executing background tasks
     * off the main UI thread.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(10);
}
