/*
 * Writes log lines to logcat, and after start also appends them to a file. Every log and error
 * overload ends in log or logError. Both swap a null or empty tag for "Logger" and then pass the
 * line to writeToFile. Before start, or whenever logFile is null, the file step is skipped.
 */
package app.image;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The app's log: each call writes one line to logcat under the given tag, at the given level
 * (android.util.Log's priorities, 4 being INFO); a missing tag logs under "Logger". Once started,
 * lines also go to <logSource>0.log under logFilePath, the full file moving to <logSource>1.log.
 */
public final class Logger {
    private static final Logger instance = new Logger();
    /**
     * 1 MiB; a file over this size is rotated before the next write.
     */
    private static final long MAX_FILE_BYTES = 1024 * 1024;
    public static String logFilePath;
    public static String logSource = "log";
    public static boolean enabled;
    private static File logFile;

    /** Starts copying the log into files under logFilePath. */
    public void start() {
        // logFilePath must be set before this call; new File(null) throws NullPointerException.
        File dir = new File(logFilePath);
        dir.mkdirs();
        logFile = new File(dir, logSource + "0.log");
    }

    public static Logger getInstance() {
        return instance;
    }

    public static void log(String msg) {
        log(Log.DEBUG, "Logger", msg);
    }

    public static void log(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void log(int level, String tag, String msg) {
        String name = tag == null || tag.isEmpty() ? "Logger" : tag;
        // String.valueOf turns a null msg into "null" for logcat.
        Log.println(level, name, String.valueOf(msg));
        writeToFile(name + ": " + msg);
    }

    /**
     * Synchronized, so the size check, the rename and the append from different threads do not
     * interleave.
     */
    private static synchronized void writeToFile(String line) {
        File file = logFile;
        if (file == null) {
            return;
        }
        if (file.length() > MAX_FILE_BYTES) {
            // logFile keeps its path, so the FileWriter below creates a fresh <logSource>0.log
            // after the rename.
            file.renameTo(new File(file.getParentFile(), logSource + "1.log"));
        }
        // Opened in append mode and closed after each line, so each write reaches the file.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(line + "\n");
        } catch (IOException e) {
            Log.w("Logger", "log file not written", e);
        }
    }

    public static void logAtLevel(int level, String tag, String msg) {
        log(level, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        logError(tag, msg, e);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        logError(tag, msg, e);
    }

    public static void logError(String tag, String msg, Throwable e) {
        String name = tag == null || tag.isEmpty() ? "Logger" : tag;
        Log.e(name, msg, e);
        // The stack trace goes on the following lines of the file, under the tag and message.
        writeToFile(name + ": " + msg + "\n" + Log.getStackTraceString(e));
    }
}
