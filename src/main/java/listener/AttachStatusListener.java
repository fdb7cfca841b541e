package listener;

/**
 * Told when an item view is attached to or detached from its canvas.
 */
public interface AttachStatusListener {
}
