package app.contract;

/** What the sticker edit presenter asks of its screen. */
public interface StickerEditView {
    /** Shows the loading overlay and locks the editor while true. */
    void showLoading(boolean loading);
}
