/*
 * Turns an item action into a permission request: the action's int is wrapped in a
 * CreateTypeAction for the same activity and handed to requestPermission on the activity's
 * PermissionHelper.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity;

import kotlin.jvm.internal.Intrinsics;
import app.listener.ItemActionListener;
import zaltavik.ui.PermissionHelper;

public final class PermissionResultCallback implements ItemActionListener {
    public final MainActivity activity;

    public PermissionResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAction(int i) {
        MainActivity mainActivity = this.activity;
        PermissionHelper permissionUtils = mainActivity.permissionUtils;
        // permissionUtils is late-initialized; if it is still unset,
        // UninitializedPropertyAccessException is thrown and the throw null after it is never
        // reached.
        if (permissionUtils != null) {
            permissionUtils.requestPermission(new CreateTypeAction(i, mainActivity));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("permissionUtils");
            throw null;
        }
    }
}
