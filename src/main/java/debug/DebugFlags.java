package debug;

/**
 * Debug switches; all off in a release build.
 */
public final class DebugFlags {
    public static boolean isDebug;
}
