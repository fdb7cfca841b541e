package app.permission.listeners;

import zaltavik.ui.AppUtils;

import app.image.Logger;

import velrotix.whatsappstickers.personalstickersforwhatsapp.permission.PermissionActivity;

/**
 * Runnable that configures the shared Logger from the permission activity by setting its file path
 * and source tag, then starts it when enabled and logs the current process id.
 */
public final class StickerSetupTask implements Runnable {
    public final PermissionActivity activity;

    public StickerSetupTask(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override
    public final void run() {
        String[] strArr = PermissionActivity.storagePermissions;
        PermissionActivity permissionActivity = this.activity;
        // The path and source are written to static fields before getInstance and start are
        // called; start is skipped when Logger.enabled is false, but the final log call still
        // runs.
        String str = AppUtils.getLogFilePath(permissionActivity);
        Logger.logFilePath = str;
        Logger.logSource = "ownSticker";
        Logger logger = Logger.getInstance();
        if (Logger.enabled) {
            logger.start();
        }
        Logger.log("PermissionActivity", "THREAD_POOL_EXECUTOR onCreate PID=" + android.os.Process.myPid());
    }
}
