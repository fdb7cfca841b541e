/*
 * Logs the heap limit, the heap currently reserved and its free part, each in whole megabytes.
 */
package zaltavik.ui;

import app.image.Logger;

public final class MemoryInfoLogger {
    public static final void logMemoryInfo() {
        // Dividing by 1024*1024 and then casting truncates: 268435455 bytes logs as 255 MB.
        final int maxMemory = (int) ((double) Runtime.getRuntime().maxMemory() * 1.0D / (double) (1024 * 1024));
        final int totalMemory = (int) ((double) Runtime.getRuntime().totalMemory() * 1.0D / (double) (1024 * 1024));
        final int freeMemory = (int) ((double) Runtime.getRuntime().freeMemory() * 1.0D / (double) (1024 * 1024));
        Logger.log(4, "MemoryInfoHelper", "当前内存情况 runTime-maxMemory: " + maxMemory + " MB");
        Logger.log(4, "MemoryInfoHelper", "当前内存情况 runTime-totalMemory: " + totalMemory + " MB");
        Logger.log(4, "MemoryInfoHelper", "当前内存情况runTime -freeMemory: " + freeMemory + " MB");
    }
}
