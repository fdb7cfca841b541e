package app.sticker.core.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import app.model.Sticker;
import app.model.StickerPack;
import app.ui.base.StickerPackManager;
import zaltavik.ui.FileUtils;
import zaltavik.ui.StickerPackUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ListIterator;

/**
 * Brings a created pack's folder up to date: stickers picked from other packs are copied in under
 * the next free number, the tray icon main.png is written from the first sticker when missing,
 * and the manager rescans the packs.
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
        int next = StickerPackUtil.nextStickerIndex(pack);
        for (ListIterator<Sticker> it = pack.stickers.listIterator(); it.hasNext(); ) {
            Sticker sticker = it.next();
            if (sticker.isPlaceholderFile() || pack.identifier.equals(sticker.packId)) {
                continue;
            }
            String name = (pack.isAnimated ? "Anim_" : "") + (next++) + ".webp";
            FileUtils.copyFile(new File(sticker.resolveName(context)), StickerPackUtil.getStickerDirectory(context, pack.identifier, name));
            it.set(new Sticker(true, pack.identifier, name));
        }
        File tray = new File(StickerPackUtil.getStickerDirectory(context, pack.identifier, "main.png"));
        for (Sticker sticker : pack.stickers) {
            if (tray.exists()) {
                break;
            }
            Bitmap bitmap = sticker.isPlaceholderFile() ? null : BitmapFactory.decodeFile(sticker.resolveName(context));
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
    }
}
