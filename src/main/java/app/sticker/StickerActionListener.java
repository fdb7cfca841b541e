package app.sticker;

import sticker.render.StickerFilter;

/**
 * What the animated editor's sticker overlay reports: taps, the corner icons' actions and redraws.
 */
public interface StickerActionListener {
    void onStickerSelected(StickerFilter stickerFilter);

    /** A double tap on the selected text sticker. */
    void onHandlingStickerClicked(StickerFilter stickerFilter);

    void onInvalidate();

    void onStickerDeleted(StickerFilter stickerFilter);

    void onStickerBroughtToFront(StickerFilter stickerFilter);

    void onStickerCopied(StickerFilter stickerFilter);
}
