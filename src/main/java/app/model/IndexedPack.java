/*
 * Pairs a sticker pack with an integer position, both fixed at construction.
 */
package app.model;

public final class IndexedPack {
    public final int index;
    public final StickerPack pack;

    public IndexedPack(int index, StickerPack pack) {
        this.index = index;
        this.pack = pack;
    }
}
