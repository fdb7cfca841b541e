package app.item;

/**
 * A store entry that tells its kind (0 is a sticker pack).
 */
public interface PackInfo {
    int getType();
}
