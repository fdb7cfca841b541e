package app.permission.listeners;

import velrotix.whatsappstickers.personalstickersforwhatsapp.permission.PermissionActivity;

/**
 * Runnable that, when run, calls openMainActivity on the held permission activity; it keeps no
 * other state.
 */
public final class PermissionFallbackTask implements Runnable {
    public final PermissionActivity activity;

    public PermissionFallbackTask(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override
    public final void run() {
        String[] strArr = PermissionActivity.storagePermissions;
        this.activity.openMainActivity();
    }
}
