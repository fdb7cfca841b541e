package callback;

/**
 * Holds the work a queued task runs.
 */
public final class CallbackHolder {
    public interface Callback {
        void execute();
    }
}
