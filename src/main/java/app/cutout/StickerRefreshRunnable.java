package app.cutout;

import app.sticker.ui.PackAdapter;

import cloudstore.CloudStoreManager;

import app.font.FontBean;

/**
 * Refreshes the font list's downloaded flags from the cloud store's current file state. It then
 * redraws the list, only while the panel is attached and in layout.
 */
public final class StickerRefreshRunnable implements Runnable {
    public final TextFontPanel stickerFragment;

    public StickerRefreshRunnable(TextFontPanel stickerFragment2) {
        this.stickerFragment = stickerFragment2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextFontPanel textFontPanel = this.stickerFragment;
        PackAdapter packAdapter = textFontPanel.adapter;
        if (packAdapter != null) {
            for (FontBean itemWrapper : packAdapter.items) {
                // Null wrappers and wrappers without font info are skipped. Both flags are written
                // so the wrapper and its info agree.
                if (!(itemWrapper == null || itemWrapper.fontInfo == null)) {
                    itemWrapper.fontInfo.downloaded = CloudStoreManager.isFontDownloaded(itemWrapper.fontInfo);
                    itemWrapper.downloaded = itemWrapper.fontInfo.downloaded;
                }
            }
            // The adapter is checked again because it may have been cleared while the loop ran.
            if (textFontPanel.adapter != null && textFontPanel.isInLayout() && textFontPanel.isAdded() && !textFontPanel.isDetached()) {
                textFontPanel.adapter.notifyDataSetChanged();
            }
        }
    }
}
