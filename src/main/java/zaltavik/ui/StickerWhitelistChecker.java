/*
 * Asks an installed WhatsApp package, through its sticker whitelist content provider, whether the
 * sticker pack given by a provider authority and an identifier is whitelisted. The check stops
 * early with false when the package is missing or disabled, when the provider does not resolve, or
 * when the query returns no cursor. Otherwise the "result" column of the first row decides.
 */
package zaltavik.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

public final class StickerWhitelistChecker {
    public static boolean isWhitelisted(Context context, String authority, String identifier, String whatsAppPackage) {
        PackageManager packageManager = context.getPackageManager();
        boolean enabled;
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(whatsAppPackage, 0);
            enabled = applicationInfo != null && applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException unused) {
            enabled = false;
        }
        if (!enabled) {
            return false;
        }
        String whitelistAuthority = whatsAppPackage + ".provider.sticker_whitelist_check";
        // The provider authority is the package name plus a fixed suffix; if it does not resolve,
        // false is returned and no query is made.
        if (packageManager.resolveContentProvider(whitelistAuthority, 128) == null) {
            return false;
        }

        Uri uri = new Uri.Builder().scheme("content").authority(whitelistAuthority).appendPath("is_whitelisted").appendQueryParameter("authority", authority).appendQueryParameter("identifier", identifier).build();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            boolean whitelisted = false;
            try {
                if (cursor.moveToFirst()) {
                    // Only the value 1 counts as whitelisted; an empty cursor gives false, and a
                    // missing "result" column makes getColumnIndexOrThrow throw.
                    whitelisted = cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
                }
            } catch (Throwable e) {
                // On failure the cursor is still closed, and any error from close is attached as
                // suppressed before the original is rethrown.
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
                throw e;
            }
            cursor.close();
            return whitelisted;
        }
        return false;
    }
}
