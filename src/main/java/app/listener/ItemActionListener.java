package app.listener;

/**
 * Told which action (a number its owner defines) the user chose.
 */
public interface ItemActionListener {
    void onAction(int action);
}
