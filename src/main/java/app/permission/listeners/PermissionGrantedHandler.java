package app.permission.listeners;

import kotlin.jvm.functions.Function1;

import android.content.Intent;

import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.permission.PermissionActivity;

/**
 * Callback for a Boolean result. True starts the sticker management screen with extra "from" =
 * "notification" and finishes the permission activity, while false calls openMainActivity on it
 * instead.
 */
public final class PermissionGrantedHandler implements Function1 {
    public final PermissionActivity activity;

    public PermissionGrantedHandler(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String[] strArr = PermissionActivity.storagePermissions;
        // The argument is cast without a check, so a null or non-Boolean argument throws; on
        // success the return value is always null.
        if (((Boolean) obj).booleanValue()) {
            Intent intent = new Intent(this.activity, StickerManageActivity.class);
            intent.putExtra("from", "notification");
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            this.activity.openMainActivity();
        }
        return null;
    }
}
