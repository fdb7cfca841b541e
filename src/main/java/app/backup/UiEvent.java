/*
 * Message posted through LiveData: an int type tag plus its arguments in order.
 */
package app.backup;

public final class UiEvent {
    public final int type;
    public final Object[] args;

    public enum EventTarget {
        OPEN_STORE,
        OPEN_HOME
    }

    public UiEvent(int i, Object... objArr) {
        this.type = i;
        this.args = objArr;
    }
}
