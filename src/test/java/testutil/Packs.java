package testutil;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.model.StickerPack;
import app.ui.base.StickerPackManager;
import zaltavik.ui.StickerPackUtil;

/** Packs made the way the app keeps them: a folder with main.png and .webp stickers, and its name. */
public final class Packs {
    public static void image(File file, Bitmap.CompressFormat format) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF25D366);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
    }

    /** Writes the pack, loads the packs as the app does and returns the loaded one. */
    public static StickerPack onDisk(Context context, String id, String name, int stickers) throws IOException {
        File dir = new File(StickerPackUtil.getStickerDirectory(context, id));
        dir.mkdirs();
        image(new File(dir, "main.png"), Bitmap.CompressFormat.PNG);
        for (int i = 1; i <= stickers; i++) image(new File(dir, i + ".webp"), Bitmap.CompressFormat.WEBP);
        StickerPackManager.getInstance(context).putPackName(id, name);
        StickerPackManager.getInstance(context).persist(context);
        StickerPackManager.load(context);
        StickerPackManager.registerUriMatcher(context);
        for (StickerPack pack : StickerPackManager.stickerPacks) {
            if (pack.identifier.equals(id)) return pack;
        }
        throw new IllegalStateException("pack not loaded: " + id);
    }
}
