/*
 * A non-cancelable dialog shown by PermissionActivity when a storage permission is denied but a
 * rationale is still due. Continue requests storagePermissions again with code 6, so the result
 * comes back to PermissionActivity.onRequestPermissionsResult. Cancel finishes that activity. Both
 * buttons reach the activity only by casting callback to PermissionDialogCallback, so a different
 * Callback2 implementation would throw ClassCastException on click. Both dismiss the dialog
 * through dismissSafely.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.permission;

import base.BaseDialogFragment;

import androidx.core.app.ActivityCompat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public class PermissionDialogFragment extends BaseDialogFragment {
    /**
     * When this is null, either button only dismisses the dialog, without requesting permissions
     * or finishing the activity.
     */
    public Callback2 callback;

    /**
     * Declares no methods. Implementations matter only as the type the click handlers cast to.
     */
    public interface Callback2 {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        final View v = layoutInflater.inflate(R.layout.dialog_permission, viewGroup);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final View ultraActionA = v.findViewById(R.id.dialog_continue_btn);
        final View ultraActionB = v.findViewById(R.id.dialog_cancel_btn);

        ultraActionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PermissionDialogFragment fragmentInstance = PermissionDialogFragment.this;
                PermissionDialogFragment.Callback2 cb = fragmentInstance.callback;

                if (cb != null) {
                    PermissionDialogCallback adapter = (PermissionDialogCallback) cb;
                    PermissionActivity activity = adapter.activity;
                    // Code 6 is the only request code PermissionActivity handles itself.
                    ActivityCompat.requestPermissions(activity, PermissionActivity.storagePermissions, 6);
                }

                // Runs whether or not callback was set.
                fragmentInstance.dismissSafely();
            }
        });

        ultraActionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PermissionDialogFragment fragment = PermissionDialogFragment.this;
                PermissionDialogFragment.Callback2 callback = fragment.callback;
                if (callback != null) {
                    PermissionActivity activity = (PermissionActivity) ((PermissionDialogCallback) callback).activity;
                    // Closes the permission screen entirely, with no MainActivity started.
                    activity.finish();
                }
                fragment.dismissSafely();
            }
        });

        // Back presses and outside touches cannot dismiss the dialog, so one of the two buttons
        // must be chosen.
        setCancelable(false);
        return v;
    }

}
