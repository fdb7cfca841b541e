/*
 * Tracks consecutive request failures and decides when the next request may go out. recordResult
 * resets the count on success; on failure it raises the count and sets a retry time through
 * computeDelay. canRequest checks against that time. Each method synchronizes on the instance.
 */
package app.retry;

import app.config.RetryConfig;

import app.state.AppStateHolder;

import java.util.concurrent.TimeUnit;

public final class BackoffPolicy {
    
    public static final long DEFAULT_DELAY_MILLIS = 
        TimeUnit.HOURS.toMillis(24);
    
    public static final long MAX_DELAY_MILLIS = 
        TimeUnit.MINUTES.toMillis(30);
    
    public final RetryConfig config;
    
    public int failureCount;
    
    public long retryAfterMillis;

    /**
     * Creates and publishes the shared AppStateHolder and RetryConfig on first use, then keeps the
     * RetryConfig.
     */
    public BackoffPolicy() {
        AppStateHolder stateHolder = AppStateHolder.instance;
        if (stateHolder == null) {
            stateHolder = new AppStateHolder();
            AppStateHolder.instance = stateHolder;
        }
        
        RetryConfig retryConfig = RetryConfig.instance;
        if (retryConfig == null) {
            retryConfig = new RetryConfig(stateHolder);
            RetryConfig.instance = retryConfig;
        }
        this.config = retryConfig;
    }

    public final synchronized long computeDelay(int statusCode) {
        // 429 and 5xx back off exponentially up to a cap; any other failure waits a full day
        if (statusCode == 429 || 
            statusCode >= 500 && statusCode < 600) {
            
            // The count is raised before this call, so the first failure waits 2 ms plus 0 to 999
            // ms of jitter. From 21 failures on, 2^21 ms exceeds the 30-minute cap, so the cap
            // applies.
            double expDelay = Math.pow(2.0, failureCount);
            
            return (long) Math.min(
                expDelay + (long) (Math.random() * 1000.0), 
                MAX_DELAY_MILLIS);
        }
        
        return DEFAULT_DELAY_MILLIS;
    }

    public final synchronized boolean canRequest() {
        // reset leaves retryAfterMillis set, but a zero count bypasses it.
        return failureCount == 0 
            || System.currentTimeMillis() > retryAfterMillis;
    }

    public final synchronized void reset() {
        failureCount = 0;
    }

    public final synchronized void recordResult(int statusCode) {
        // 401 and 404 also count as success and clear the count.
        boolean isSuccess = statusCode >= 200 && statusCode < 300 
            || statusCode == 401 
            || statusCode == 404;
        
        if (isSuccess) {
            reset();
        } else {
            failureCount++;
            long delay = computeDelay(statusCode);
            retryAfterMillis = System.currentTimeMillis() + delay;
        }
    }
}
