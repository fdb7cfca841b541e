package app.sticker.manage;

/**
 * Holds a single int, fixed at construction.
 */
public final class ValueHolder {
    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
