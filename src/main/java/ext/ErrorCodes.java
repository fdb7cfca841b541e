package ext;

/**
 * Codes for the failures the gallery reports.
 */
public final class ErrorCodes {
    /** The picked file is no longer on disk. */
    public static final int missingFile = 1;
}
