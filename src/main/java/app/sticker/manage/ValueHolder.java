package app.sticker.manage;

/**
 * Holds a single int, fixed at construction: the event the screens post on the EventBus when a
 * pack changes, with the pack's identifier where the poster names one.
 */
public final class ValueHolder {
    public final int value;
    public final String identifier;

    public ValueHolder(int value) {
        this(value, null);
    }

    public ValueHolder(int value, String identifier) {
        this.value = value;
        this.identifier = identifier;
    }
}
