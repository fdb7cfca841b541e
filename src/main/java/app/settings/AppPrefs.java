package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

/**
 * The app's settings file, "sticker_prefs" (the one StickerPrefs opens and a backup carries).
 */
public final class AppPrefs {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("sticker_prefs", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return getPrefs(StickerApplication.getAppContext());
    }

    /** The saved path of a sticker file; its key, "path_pack_file", when none is saved. */
    public static String getPathValue(Context context, String packId, String fileName) {
        String key = "path_" + packId + "_" + fileName;
        return getPrefs(context).getString(key, key);
    }

    public static void setPathValue(Context context, String packId, String fileName, String path) {
        getPrefs(context).edit().putString("path_" + packId + "_" + fileName, path).apply();
    }

    public static void setDownloadedStickerPack(String packageName, boolean downloaded) {
        prefs().edit().putBoolean("isDownloadedStickerPack_" + packageName, downloaded).apply();
    }

    /** The AI sticker task in progress: its start (seconds), style and result archive. */
    public static String getAiTaskStartTime() {
        return prefs().getString("aiTaskStartTime", "");
    }

    public static String getZaltaVikPackStyleId() {
        return prefs().getString("zaltaVikPackStyleId", "");
    }

    public static String getZaltaVikPackZipUrl() {
        return prefs().getString("zaltaVikPackZipUrl", "");
    }

    public static String getZaltaVikPackTaskId() {
        return prefs().getString("zaltaVikPackTaskId", "");
    }

    public static String getZaltaVikPackId() {
        return prefs().getString("zaltaVikPackId", "");
    }

    /** Keeps the AI sticker task just submitted, started now. */
    public static void setZaltaVikPack(String taskId, String packName, String styleId, String zipUrl) {
        prefs().edit().putString("zaltaVikPackTaskId", taskId).putString("zaltaVikPackId", packName).putString("zaltaVikPackStyleId", styleId)
                .putString("zaltaVikPackZipUrl", zipUrl).putString("aiTaskStartTime", String.valueOf(System.currentTimeMillis() / 1000)).apply();
    }

    /** Forgets the AI sticker task in progress. */
    public static void clearZaltaVikPack() {
        prefs().edit().remove("zaltaVikPackId").remove("zaltaVikPackTaskId").remove("zaltaVikPackStyleId")
                .remove("zaltaVikPackZipUrl").remove("aiTaskStartTime").apply();
    }

    /** How many free AI generations have been used. */
    public static int getAiFreeCount() {
        return prefs().getInt("aiFreeCount", 0);
    }

    /** Whether the Google account was signed in through the older sign-in screen. */
    public static boolean isOldGoogleLogin() {
        return prefs().getBoolean("OldGoogleLogin", false);
    }

    public static void setOldGoogleLogin(boolean old) {
        prefs().edit().putBoolean("OldGoogleLogin", old).apply();
    }

    /** The lasso cut-out hint counts as seen. */
    public static void markLassoHintShown(Context context) {
        getPrefs(context).edit().putBoolean("New_Feature_Lasso_Cutout", true).apply();
    }

    /** After the first photo is picked, first-use hints are no longer offered. */
    public static void setFirstSelectedPhoto(Context context) {
        getPrefs(context).edit().putBoolean("isFirstSelectedPhoto", false).apply();
    }

    public static void setUseApp(Context context) {
        getPrefs(context).edit().putBoolean("UseApp", true).apply();
    }

    /** Marks the WhatsApp help as shown; RandomTokenProvider reads it as "isShowWhatsAppHelp". */
    public static void setShowWhatsAppHelp() {
        prefs().edit().putBoolean("isShowWhatsAppHelp", true).apply();
    }

    /** How many times packs were added to WhatsApp. */
    public static long getShareCount(Context context) {
        return getPrefs(context).getLong("shareCount", 0L);
    }

    public static void setShareCount(Context context, long count) {
        getPrefs(context).edit().putLong("shareCount", count).apply();
    }

    /** The version of a style's downloaded archive, read back by StyleBean.prepareZip. */
    public static void setStyleZipVersion(int version, String styleId) {
        prefs().edit().putInt(styleId + "_StylePackageZipVersion", version).apply();
    }

    /** Once rated (or feedback sent), the rating prompt no longer shows. */
    public static void setRated(Context context) {
        getPrefs(context).edit().putBoolean("isRated", true).apply();
    }

    /** Whether the first-run guide of the given number is still to be shown. */
    public static boolean isFirstGuide(int guide) {
        return prefs().getBoolean("isFirstGuide" + guide, true);
    }

    public static void setFirstGuideShown(int guide) {
        prefs().edit().putBoolean("isFirstGuide" + guide, false).apply();
    }

    /** The more-than-30-stickers hint opens as a dialog once; after that it shows as a bar. */
    public static boolean isTooManyStickersHintShown(Context context) {
        return getPrefs(context).getBoolean("tooManyStickersHintShown", false);
    }

    public static void setTooManyStickersHintShown(Context context) {
        getPrefs(context).edit().putBoolean("tooManyStickersHintShown", true).apply();
    }
}
