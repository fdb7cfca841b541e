/*
 * Holds the PermissionActivity that PermissionDialogFragment's buttons reach by casting their
 * callback to this type.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.permission;

public final class PermissionDialogCallback implements PermissionDialogFragment.Callback2 {
    public final PermissionActivity activity;

    public PermissionDialogCallback(final PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

}
