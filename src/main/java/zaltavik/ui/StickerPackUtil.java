package zaltavik.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.ListIterator;

import app.image.ImageUtils;
import app.image.WorkerTask;
import app.model.Sticker;
import app.model.StickerPack;
import app.sticker.home.ConfirmDialogFragment;
import app.ui.base.StickerPackManager;
import app.settings.AppPrefs;
import cloudstore.StoragePaths;
import storage.FileStreamWriter;
import toast.ToastUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/**
 * Where the user's own sticker packs live: one folder per pack id under the app's files, each
 * holding the pack's .webp stickers and its tray icon main.png; and the archive a shared pack is
 * served from.
 */
public final class StickerPackUtil {

    /** The confirm dialog shown for a pack; its callback is cleared when its screen goes. */
    public static ConfirmDialogFragment dialog;

    public static String getStickerDirectory(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/stickers";
    }

    public static String getStickerDirectory(Context context, String packId) {
        return getStickerDirectory(context) + "/" + packId;
    }

    public static String getStickerDirectory(Context context, String packId, String fileName) {
        return getStickerDirectory(context, packId) + "/" + fileName;
    }

    /** The name a new pack gets unless one is typed: "My stickers N", N one above the pack count. */
    public static String getStaticPackName(Context context) {
        StickerPackManager.getInstance(context);
        return context.getString(R.string.default_pack_name, StickerPackManager.stickerPacks.size() + 1);
    }

    public static String getSharePackFile(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/share_pack.wasticker";
    }

    /** The file a received archive is copied into before it is read. */
    public static String getUnzipDirectory(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/receive_pack.zip";
    }

    /** The folder a received archive is unpacked into. */
    public static String getStickerPackDirectory(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/receive_pack";
    }

    /** The pack whose folder already holds the given .id file (it came from the same archive), or null. */
    public static String findPackByIdFile(Context context, String idFile) {
        StickerPackManager.getInstance(context);
        for (StickerPack pack : StickerPackManager.stickerPacks) {
            if (new File(getStickerDirectory(context, pack.identifier, idFile)).exists()) {
                return pack.identifier;
            }
        }
        return null;
    }

    /** Records an imported pack the way a made pack is recorded. */
    public static void updatePackCache(Context context, StickerPack pack) {
        saveStickerPack(context, pack);
    }

    /** Records the pack's name; the pack's folder is made if missing. Names are written by persist. */
    public static void saveStickerPack(Context context, StickerPack pack) {
        new File(getStickerDirectory(context, pack.identifier)).mkdirs();
        StickerPackManager.getInstance(context).putPackName(pack.identifier, pack.packName);
    }

    /** Removes the stickers from the pack and their files from its folder. */
    public static void deleteStickers(Context context, StickerPack pack, List<Sticker> stickers) {
        for (Sticker sticker : stickers) {
            if (!sticker.isPlaceholderFile()) {
                new File(getStickerDirectory(context, pack.identifier, sticker.fileName)).delete();
            }
        }
        pack.stickers.removeAll(stickers);
    }

    /**
     * Copies the pack's stickers that are not yet its own files (picked from other packs, or saved
     * by the editor as a file or a content URI) into its folder, numbered from {@code first} (0: the
     * next free number); a still one is written as the 512 x 512 WebP WhatsApp takes.
     */
    public static void addStickers(int first, StickerPack pack, Context context) {
        int next = first > 0 ? first : nextStickerIndex(pack);
        for (ListIterator<Sticker> it = pack.stickers.listIterator(); it.hasNext(); ) {
            Sticker sticker = it.next();
            if (sticker.isPlaceholderFile() || (sticker.hasFile() && pack.identifier.equals(sticker.packId))) {
                continue;
            }
            String name = (pack.isAnimated ? "Anim_" : "") + (next++) + ".webp";
            String target = getStickerDirectory(context, pack.identifier, name);
            if (pack.isAnimated) {
                String source = sticker.resolveName(context);
                if (source.startsWith("content:")) {
                    copyUri(context, source, target);
                } else {
                    FileUtils.copyFile(new File(source), target);
                }
            } else {
                Bitmap bitmap = decodeSticker(context, sticker);
                // WhatsApp's cap for a still sticker is 100 KB.
                BitmapUtils.saveBitmapToFile(bitmap == null ? null : BitmapUtils.fitBitmapToCanvas(512, 512, bitmap), 100 * 1024, Bitmap.CompressFormat.WEBP, target);
            }
            it.set(new Sticker(true, pack.identifier, name));
        }
    }

    /** Copies what a content URI holds into the target file. */
    private static void copyUri(Context context, String uri, String target) {
        try {
            FileStreamWriter.writeStream(new File(target), context.getContentResolver().openInputStream(Uri.parse(uri)));
        } catch (FileNotFoundException | SecurityException ignored) {
            // The sticker could not be read; it is left out as a failed file copy would be.
        }
    }

    /** The sticker's picture, whether its name is a file path or a content URI. */
    public static Bitmap decodeSticker(Context context, Sticker sticker) {
        return ImageUtils.decodeUriSafe(context, FileUtils.toUri(sticker.resolveName(context)), new BitmapFactory.Options());
    }

    /** One above the highest number among the pack's sticker files ("N.webp", "Anim_N.webp", "AI_N.webp"). */
    public static int nextStickerIndex(StickerPack pack) {
        int max = 0;
        for (Sticker sticker : pack.stickers) {
            if (sticker.fileName == null || sticker.isPlaceholderFile()) {
                continue;
            }
            try {
                max = Math.max(max, Sticker.fileNumber(sticker.fileName));
            } catch (NumberFormatException ignored) {
                // A name that is not a number does not count.
            }
        }
        return max + 1;
    }

    /**
     * Asks WhatsApp to add the pack (its enable-pack intent, answered under request code 222 with
     * OK, or cancelled with a "validation_error" extra when WhatsApp refuses it).
     */
    public static void enableStickerPack(Activity activity, StickerPack pack) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", pack.identifier);
        intent.putExtra("sticker_pack_authority", WhatsAppHelper.getStickerProviderAuthority());
        intent.putExtra("sticker_pack_name", pack.packName);
        intent.setPackage(WhatsAppHelper.getWhatsAppPackage());
        try {
            activity.startActivityForResult(intent, 222);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(R.string.cannot_add);
        }
    }

    /** Removes a store pack's downloaded files in the background; it downloads again when next used. */
    public static void deleteStickerPackAsync(StickerPack pack) {
        WorkerTask.THREAD_POOL_EXECUTOR.execute(() -> {
            FileUtils.deleteRecursively(StoragePaths.stickerPackFilePath(pack.packageName));
            AppPrefs.setDownloadedStickerPack(pack.packageName, false);
        });
    }
}
