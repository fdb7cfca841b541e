/*
 * Static fields shared across the app: readiness flag, current AI task, retry count.
 */
package app.bean;

/**
 * 全局状态
 */
public final class GlobalState {
    public static boolean ready;
    public static AiTaskBean currentTask;
    public static int retryCount;
}
