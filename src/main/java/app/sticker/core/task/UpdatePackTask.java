package app.sticker.core.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.model.Sticker;
import app.model.StickerPack;
import app.ui.base.StickerPackManager;
import zaltavik.ui.StickerPackUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Brings a created pack's folder up to date: stickers picked from other packs or saved by the
 * editor (a file or a content URI) are copied in under the next free number, a still one as the
 * 512 x 512 WebP WhatsApp takes, the tray icon main.png is written from the first sticker when
 * missing, and the manager rescans the packs and hands them to the provider.
 */
public class UpdatePackTask extends AsyncTask<StickerPack, Void, StickerPack> {
    private final UpdatePackListener listener;

    public UpdatePackTask(UpdatePackListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onUpdatePackStart();
    }

    @Override
    protected StickerPack doInBackground(StickerPack... packs) {
        store(listener.getContext(), packs[0]);
        return packs[0];
    }

    @Override
    protected void onPostExecute(StickerPack stickerPack) {
        reload(listener.getContext());
        listener.onPackUpdated(stickerPack);
    }

    static void store(Context context, StickerPack pack) {
        StickerPackUtil.saveStickerPack(context, pack);
        StickerPackUtil.addStickers(0, pack, context);
        File tray = new File(StickerPackUtil.getStickerDirectory(context, pack.identifier, "main.png"));
        for (Sticker sticker : pack.stickers) {
            if (tray.exists()) {
                break;
            }
            Bitmap bitmap = sticker.isPlaceholderFile() ? null : StickerPackUtil.decodeSticker(context, sticker);
            if (bitmap == null) {
                continue;
            }
            // WhatsApp takes a 96 x 96 PNG as the tray icon.
            try (FileOutputStream out = new FileOutputStream(tray)) {
                Bitmap.createScaledBitmap(bitmap, 96, 96, true).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    static void reload(Context context) {
        StickerPackManager manager = StickerPackManager.getInstance(context);
        manager.persist(context);
        synchronized (manager) {
            StickerPackManager.load(context);
        }
        StickerPackManager.registerUriMatcher(context);
    }
}
