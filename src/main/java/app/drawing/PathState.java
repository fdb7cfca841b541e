package app.drawing;

import android.graphics.Path;

/** A cut-out shape: its icon's drawable id and its outline. */
public final class PathState {
    public int resId;
    public Path path;

    public PathState() {
    }

    public PathState(int resId) {
        this.resId = resId;
    }
}
