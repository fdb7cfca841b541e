/*
 * Pairs a sticker with a mutable selected flag. Both fields start at their defaults.
 */
package app.model;

public final class StickerSelection {
    public boolean selected;
    public Sticker sticker;

}
