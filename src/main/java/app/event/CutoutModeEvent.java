package app.event;

/**
 * Tells the cut-out screen which history buttons apply now: 0 neither, 1 undo, 2 redo, 3 both.
 */
public final class CutoutModeEvent {
    public final int mode;

    public CutoutModeEvent(int mode) {
        this.mode = mode;
    }
}
