package zaltavik.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import app.image.WorkerTask;
import app.model.StickerPack;
import app.settings.AppPrefs;
import cloudstore.StoragePaths;
import toast.ToastUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/**
 * Where the user's own sticker packs live: one folder per pack id under the app's files, each
 * holding the pack's .webp stickers and its tray icon main.png; and the archive a shared pack is
 * served from.
 */
public final class StickerPackUtil {

    public static String getStickerDirectory(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/stickers";
    }

    public static String getStickerDirectory(Context context, String packId) {
        return getStickerDirectory(context) + "/" + packId;
    }

    public static String getStickerDirectory(Context context, String packId, String fileName) {
        return getStickerDirectory(context, packId) + "/" + fileName;
    }

    public static String getSharePackFile(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/share_pack.wasticker";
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
