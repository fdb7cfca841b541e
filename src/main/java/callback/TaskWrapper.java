package callback;

/**
 * Marks work handed to a worker task wrapped as a callback.
 */
public final class TaskWrapper {
    public interface Wrapper {
    }
}
