/*
 * Sets up process-wide state when the app starts and exposes it through static fields. onCreate
 * first works out which process is running. Only the process whose name equals the package name
 * goes on to do the rest: register the backup connectivity receiver, fill appContext, instance,
 * mainHandler and mainThreadId, and set up billing with its product query. It then loads config,
 * sends install or upgrade analytics, queues sticker registration, hands the context to the ad
 * globals and bumps the OpenProCount counter. getAppContext and getInstance read those statics and
 * kill the process when instance was never set, so they belong after onCreate in the main process.
 * onLowMemory launches a coroutine that runs a memory-log step.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.base;

import app.ads.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import app.billing.BillingManager;
import app.billing.AppBillingManager;
import app.billing.AppPurchaseListener;
import app.billing.FreeTrialListener;
import app.billing.ProductQueryListener;
import app.billing.ProPurchaseCallback;

import zaltavik.ui.ShowMemoryLogActionKt;
import zaltavik.ui.ShowMemoryLogTaskKt;
import zaltavik.ui.PreferenceUtils;
import zaltavik.ui.WhatsAppHelper;
import zaltavik.ui.AppUtils;

import kotlinx.coroutines.GlobalScope;

import app.image.Logger;
import app.image.DisplayUtils;

import backup.BackupManager;

import ads.banner.AdGlobals;
import ads.banner.ActivityLifecycleTracker;

import app.ui.base.StickerRegistrationTask;

import app.settings.AppPrefs;

import app.refresh.RefreshLayout;

import facade.AppContextFacade;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import checker.BinaryCheckerAndroid;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import version.VersionTracker;

import app.BaseApplication;

import androidx.lifecycle.LifecycleOwnerKt;

import app.image.WorkerTask;

import app.analytics.Analytics;

import config.AppConfig;
import config.ConfigLoader;

public class StickerApplication extends BaseApplication {
    /**
     * Thread id of the main thread, read with Process.myTid during onCreate; it stays 0 in any
     * process where onCreate returns before the main-process setup.
     */
    public static int mainThreadId;
    /**
     * Handler on the main looper; null until onCreate reaches its main-process setup.
     */
    public static Handler mainHandler;
    /**
     * Cached by onCreate, or filled lazily by getAppContext from instance if still null.
     */
    public static Context appContext;
    /**
     * Assigned only in onCreate of the process named after the package; both accessors below treat
     * a null value as fatal.
     */
    public static StickerApplication instance;

    /**
     * Returns the cached context, filling it from instance the first time if onCreate has not
     * already done so. When both are null it records a crash, logs the current stack trace frame
     * by frame and kills its own process rather than handing null back.
     */
    public static Context getAppContext() {
        if (null == appContext) {
            if (instance == null) {
                AppUtils.recordCrash(new Exception("application mInstance = null"));
                StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
                for (StackTraceElement stackElement : stackElements) {
                    Logger.log("Application", stackElement.toString());
                }
                Logger.log("Application", "mInstance = null");
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                appContext = instance.getApplicationContext();
            }
        }
        return appContext;
    }

    /**
     * Same fatal path as getAppContext when instance is null, otherwise returns it. In a process
     * other than the package-named one, instance is never assigned, so a call there ends the
     * process.
     */
    public static StickerApplication getInstance() {
        if (instance == null) {
            Logger.log("Application", "getInstance == null");
            AppUtils.recordCrash(new Exception("application mInstance = null"));
            StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
            for (StackTraceElement stackElement : stackElements) {
                Logger.log("Application", stackElement.toString());
            }
            Logger.log("Application", "mInstance = null");
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return instance;
    }

    @Override
    public final void onCreate() {
        // Tắt AI service trên thiết bị Transsion
        if (Build.MANUFACTURER.toLowerCase().contains("transsion") ||
                Build.BRAND.toLowerCase().contains("transsion")) {
            // Runs only when the manufacturer or brand string, lower-cased, contains "transsion".
            // The values are set as System properties of this runtime; any failure is logged and
            // startup continues.
            try {
                // System Properties để tắt AI Engine
                System.setProperty("persist.sys.transsion.ai.disable", "true");
                System.setProperty("persist.sys.transsion.ai.enable", "false");
            } catch (Exception e) {
                Logger.logError("StickerApplication", "Error disabling AI service", e);
            }
        }
        // super.onCreate runs in every process and before the process-name check, so base-class
        // setup happens even where the rest of this method is skipped.
        super.onCreate();
        String processName = null;

        // From API 28 the platform names the process. Before that the name comes from
        // /proc/<pid>/cmdline; trim() also strips the trailing NUL bytes (code 0 is <= ' '), so
        // "pkg\0" becomes "pkg". An empty file makes readLine return null, and the resulting
        // exception leaves processName null.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = android.app.Application.getProcessName();
        } else try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader mBufferedReader = null;
            mBufferedReader = new BufferedReader(new FileReader(file));
            processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            processName = null;
        }

        // Continues only when the process name equals the package name. A null or empty name, or
        // any other process name, is logged and the method returns, leaving every static field of
        // this class unset.
        if (TextUtils.isEmpty(processName) || !TextUtils.equals(processName, getPackageName())) {
            Logger.log("Application", "processName = " + processName);
            return;
        }
        BackupManager backupManager = BackupManager.getInstance();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // BackupManager's receiver is registered for connectivity-change broadcasts with the
        // application as the registering context.
        registerReceiver(backupManager.receiver, filter);

        appContext = getApplicationContext();
        instance = this;

        // Kills the process if the context, resources or assets are unavailable, before any of the
        // setup that follows can use them.
        if (null == appContext || null == getResources() || null == getAssets()) {
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        mainThreadId = android.os.Process.myTid();
        AppBillingManager.context = this;
        AppBillingManager.billingManager = new BillingManager(this, new AppPurchaseListener(this), new FreeTrialListener());
        AppBillingManager.billingManager.purchaseCallback = new ProPurchaseCallback();
        AppBillingManager.productQueryListener = new ProductQueryListener();
        // queryProductDetails is called only after the billing context, manager, purchase callback
        // and product-query listener are all assigned above.
        AppBillingManager.queryProductDetails();
        AppConfig.getInstance().enabled = true;
        // Set to true when the version tracker reports newVersion -1 or oldVersion 0. If reading
        // the version info throws, the error is printed and the flag stays false, so no install or
        // upgrade event is sent.
        boolean isInstallOrUpgrade = false;
        try {
            if (VersionTracker.getInstance().getVersionInfo().newVersion == -1L
                    || VersionTracker.getInstance().getVersionInfo().oldVersion == 0) {
                isInstallOrUpgrade = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Config is loaded before the analytics event, WhatsApp detection and sticker registration
        // below.
        ConfigLoader.load();
        if (isInstallOrUpgrade) {
            Analytics.onInstallOrUpgrade(StickerApplication.this);
        }
        WhatsAppHelper.detectWhatsAppType(StickerApplication.this);
        // Sticker registration runs on WorkerTask.THREAD_POOL_EXECUTOR, off the main thread.
        WorkerTask.THREAD_POOL_EXECUTOR.execute(new StickerRegistrationTask(StickerApplication.this, 0));
        String[] languageCode = {DisplayUtils.getLanguageCode(StickerApplication.this)};
        if (languageCode[0].length() > 1 && languageCode[0].charAt(languageCode[0].length() - 1) < '0') {
        }
        Context context = getApplicationContext();
        // Throws if getApplicationContext returned null, so AdGlobals.appContext is never set to
        // null.
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        AdGlobals.appContext = context;
        // AdGlobals.appContext is assigned before the tracker is registered, so lifecycle callbacks
        // can already see it.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        // Runs only for non-pro users. OpenProCount defaults to 1 and is incremented once per
        // main-process start, and storeInstalled is set when the value read is 2, 5, 8 or 11.
        // Example: a fresh install reads 1 and stores 2; the next start reads 2, sets the flag and
        // stores 3; once the stored value passes 11 this branch never sets the flag again.
        if (!PreferenceUtils.isProUser()) {
            int countOpenProFragmentInSession = AppPrefs.getPrefs(StickerApplication.getAppContext()).getInt("OpenProCount", 1);
            if (countOpenProFragmentInSession == 2 || countOpenProFragmentInSession == 5 || countOpenProFragmentInSession == 8 || countOpenProFragmentInSession == 11) {
                AppUtils.storeInstalled = true;
            }
            countOpenProFragmentInSession++;
            AppPrefs.getPrefs(StickerApplication.getAppContext()).edit().putInt("OpenProCount", countOpenProFragmentInSession).apply();
        }

        // The facade mode, the default refresh footer and BinaryCheckerAndroid are set up last,
        // after all the billing, config and ad state above.
        AppContextFacade.mode = 1;
        RefreshLayout.setDefaultRefreshFooterCreator(new DefaultFooterCreator());
        BinaryCheckerAndroid.init(this);
    }

    /**
     * Starts the memory-log step in the lifecycle scope when this application object is also a
     * LifecycleOwner, otherwise in GlobalScope. Both branches pass null and 3 to
     * CoroutineLauncher.launch and differ only in scope and in the ShowMemoryLog function they
     * call.
     */
    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        if (this instanceof LifecycleOwner) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) this), null, (scope, continuation) -> ShowMemoryLogTaskKt.showMemoryLogAction(this, (kotlin.coroutines.Continuation) continuation), 3);
        } else {
            CoroutineLauncher.launch(GlobalScope.INSTANCE, null, (scope, continuation) -> ShowMemoryLogActionKt.showMemoryLogTask(this, (kotlin.coroutines.Continuation) continuation), 3);
        }
    }

}
