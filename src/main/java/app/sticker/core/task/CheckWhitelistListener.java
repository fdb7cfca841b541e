package app.sticker.core.task;

import android.content.Context;

import app.model.StickerPack;

import java.util.List;

/**
 * Receives the packs CheckWhitelistTask found newly added to WhatsApp.
 */
public interface CheckWhitelistListener {
    Context getContext();

    void onWhitelistChecked(List<StickerPack> packs);
}
