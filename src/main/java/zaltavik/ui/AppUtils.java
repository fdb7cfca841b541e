/*
 * Static helpers and app-wide flags shared across screens: a log directory path, the share text
 * for packs, a store link launcher, an app enabled check, an SDK level check, crash reporting,
 * main thread dispatch and toasts. The boolean fields are plain static state with no locking.
 * Several methods catch their own failures and only print them, so callers get no exception from
 * them.
 */
package zaltavik.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import cloudstore.StoragePaths;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

import java.util.List;

public final class AppUtils {

    public static boolean storeInstalled;
    public static boolean updateChecked;
    public static boolean permissionGranted;
    public static boolean rateDialogShown;
    public static boolean loggingEnabled;
    /** Set when the main screen was started again because a closing screen was the last one. */
    public static boolean relaunchedMain;
    /** Whether every add to WhatsApp counts toward the new-user "Send" event. */
    public static final boolean FEATURE_FLAG_ALL_SEND = true;

    public static String getLogFilePath(Context context) {
        // Must run before StoragePaths.baseDir is read, since that field supplies the start of the
        // returned path.
        StoragePaths.initBaseDir(context);
        String path = StoragePaths.baseDir + "/.log";
        FileUtils.ensureDirectory(path);
        return path;
    }

    /** The text sent with a shared pack: the share line and the app's store link. */
    public static String getShareMessage(Context context) {
        return context.getString(R.string.share_pack_text) + "\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static void openPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
        // Needed because the context may not be an activity, and starting an activity from a
        // non-activity context without a new task fails.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Open the link in the Play Store app when it is installed.
        try {
            // When the Play Store package is found the intent is pinned to it; if it is not found,
            // or the lookup throws, the intent stays open to any app that handles the link.
            List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES);
            if (installedPackages != null && installedPackages.size() > 0) {
                for (PackageInfo info : installedPackages) {
                    if (!TextUtils.isEmpty(info.packageName) && info.packageName.equals("com.android.vending")) {
                        intent.setPackage("com.android.vending");
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // If no app can handle the link the failure is only printed, so the call does nothing
            // visible.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static boolean isAppEnabled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean enabled = false;
        try {
            int state = pm.getApplicationEnabledSetting(packageName);
            // ENABLED or DEFAULT counts as enabled; the disabled states give false, and so does an
            // unknown package, for which the lookup throws.
            return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }

    public static boolean isAndroid11OrNewer() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static void recordCrash(Throwable t) {
        try {
            // Catches Throwable so a failure inside crash reporting never reaches the caller.
            FirebaseCrashlytics.getInstance().recordException(t);
        } catch (Throwable t2) {
            t2.printStackTrace();
        }
    }

    public static void runOnMainThread(Runnable r) {
        // On the main thread the runnable runs at once, before this returns; elsewhere it is
        // posted and runs later on the main handler. Both StickerApplication fields must be set
        // before this is called.
        if (android.os.Process.myTid() == StickerApplication.mainThreadId) {
            r.run();
        } else {
            StickerApplication.mainHandler.post(r);
        }
    }

    public static void showToast(FragmentActivity activity, String msg) {
        try {
            // runOnUiThread shows the toast at once on the UI thread or queues it from other
            // threads; any failure here is only printed.
            activity.runOnUiThread(new ToastRunnable(activity, msg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
