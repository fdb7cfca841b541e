/*
 * Runs the whitelist check off the main thread. doInBackground fills and returns the list of newly
 * added packs, and onPostExecute passes that list to the listener. The list is empty when the
 * WhatsApp check at the start fails.
 */
package app.sticker.core.task;

import android.content.Context;
import android.os.AsyncTask;

import app.model.StickerPack;
import zaltavik.ui.StickerWhitelistChecker;
import zaltavik.ui.WhatsAppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks WhatsApp which of the given packs it holds, sets each pack's added flag from the answer
 * and hands on the packs that became added.
 */
public class CheckWhitelistTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {
    private final CheckWhitelistListener listener;

    public CheckWhitelistTask(CheckWhitelistListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<StickerPack> doInBackground(StickerPack... packs) {
        List<StickerPack> added = new ArrayList<>();
        // When ensureWhatsAppType returns false, no pack is queried and every pack keeps its old
        // flag.
        if (!WhatsAppHelper.ensureWhatsAppType()) {
            return added;
        }
        Context context = listener.getContext();
        for (StickerPack pack : packs) {
            boolean whitelisted = StickerWhitelistChecker.isWhitelisted(context, WhatsAppHelper.getStickerProviderAuthority(), pack.identifier, WhatsAppHelper.getWhatsAppPackage());
            // The old flag is read before it is overwritten, so a pack already marked added is not
            // reported again.
            if (whitelisted && !pack.isAdded) {
                added.add(pack);
            }
            pack.isAdded = whitelisted;
        }
        return added;
    }

    @Override
    protected void onPostExecute(List<StickerPack> packs) {
        listener.onWhitelistChecked(packs);
    }
}
