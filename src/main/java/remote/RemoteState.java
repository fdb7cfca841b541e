package remote;

/**
 * The state of the remote check that runs while the main screen is in front; reset on every
 * resume.
 */
public final class RemoteState {
    public static boolean checked;
    public static int checkCount;
}
