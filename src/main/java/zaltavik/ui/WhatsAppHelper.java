/*
 * Tracks which WhatsApp variant is installed and builds requests aimed at it, along with logging
 * helpers that send to logcat or Crashlytics depending on the build flag. detectWhatsAppType
 * stores its result in the static whatsAppType, which getWhatsAppPackage,
 * getStickerProviderAuthority and shareText read. ensureWhatsAppType runs detection lazily through
 * the application context, so it must run before those readers.
 */
package zaltavik.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.model.Sticker;
import app.model.StickerPack;
import debug.DebugFlags;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import debug.DebugLog;

public final class WhatsAppHelper {
    public static WhatsAppHelper instance = null;
    /**
     * -1 means unknown or none installed; 1, 2 and 3 map to the three packages returned by
     * getWhatsAppPackage.
     */
    public static int whatsAppType = -1;

    /**
     * Created on the first call and reused afterwards; there is no locking.
     */
    public static WhatsAppHelper getInstance() {
        if (instance == null) {
            instance = new WhatsAppHelper();
        }
        return instance;
    }

    public static String getWhatsAppPackage() {
        if (whatsAppType == 1) {
            return "com.whatsapp";
        }
        if (whatsAppType == 2) {
            return "com.whatsapp.w4b";
        }
        if (whatsAppType == 3) {
            return "com.gbwhatsapp";
        }
        return null;
    }

    public static String getStickerProviderAuthority() {
        // Every type other than 3, including -1, gets the default authority.
        if (whatsAppType != 3) {
            return "velrotix.whatsappstickers.personalstickersforwhatsapp.stickercustomprovider";
        }
        return "velrotix.whatsappstickers.personalstickersforwhatsapp.gbstickercustomprovider";
    }

    public static void detectWhatsAppType(Context context) {
        int type = -1;
        // Packages are checked in a fixed order, so when both the regular and the business app are
        // enabled the type is 1.
        if (AppUtils.isAppEnabled(context, "com.whatsapp")) {
            type = 1;
        } else if (AppUtils.isAppEnabled(context, "com.whatsapp.w4b")) {
            type = 2;
        } else if (AppUtils.isAppEnabled(context, "com.gbwhatsapp")) {
            type = 3;
        }
        whatsAppType = type;
        DebugLog.log("mWhatsAppType = " + whatsAppType);
    }

    public static boolean ensureWhatsAppType() {
        // Detection runs only while the type is -1, so when nothing was found it runs again on
        // every call.
        if (whatsAppType == -1) {
            detectWhatsAppType(StickerApplication.getAppContext());
        }
        if (whatsAppType != -1) {
            return true;
        }
        return false;
    }

    /** A created pack is out of date while it holds stickers that are not files in its own folder yet. */
    public static boolean needsUpdate(StickerPack pack) {
        for (Sticker sticker : pack.stickers) {
            // Placeholder stickers never count; any other sticker with no file, or whose packId
            // differs from the pack identifier, makes the method return true at once.
            if (!sticker.isPlaceholderFile() && (!sticker.hasFile() || !pack.identifier.equals(sticker.packId))) {
                return true;
            }
        }
        return false;
    }

    /** Sends the text through WhatsApp; the answer comes back under request code 225. */
    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // With type -1 the package is null, which leaves the intent unrestricted by package.
        intent.setPackage(getWhatsAppPackage());
        try {
            // When no activity can handle the intent, the exception is only printed and no result
            // comes back.
            activity.startActivityForResult(intent, 225);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void logMessage(String message) {
        try {
            if (!TextUtils.isEmpty(message)) {
                // Null or empty messages are dropped; debug builds log at error level under the
                // tag "ad_log", and other builds add a Crashlytics log line.
                if (!DebugFlags.isDebug) {
                    FirebaseCrashlytics.getInstance().log(message);
                } else {
                    Log.e("ad_log", message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logException(Throwable e) {
        try {
            e.printStackTrace();
            if (!DebugFlags.isDebug) {
                // The stack trace is printed in every build, but the exception is sent to
                // Crashlytics only outside debug builds.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
