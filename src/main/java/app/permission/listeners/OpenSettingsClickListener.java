package app.permission.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.permission.PermissionActivity;

/**
 * On click, starts the system app-details settings screen from the held activity, targeting the
 * activity's own package through a "package:" URI built from its package name.
 */
public final class OpenSettingsClickListener implements View.OnClickListener {
    public final PermissionActivity activity;

    public OpenSettingsClickListener(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri packageUri = Uri.fromParts("package", this.activity.getPackageName(), null);
        intent.setData(packageUri);
        this.activity.startActivity(intent);
    }
}
