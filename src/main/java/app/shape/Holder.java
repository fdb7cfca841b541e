package app.shape;

import app.sticker.ui.ShapeListAdapter;

/** The shape list's listener: it only carries the screen the list belongs to. */
public final class Holder implements ShapeListAdapter.Listener {
    public final Object owner;

    public Holder(Object owner) {
        this.owner = owner;
    }
}
