/*
 * Holds typed references to seven child views of a layout whose root is a ConstraintLayout, so
 * callers reach them without their own lookups. An instance comes from inflate, which creates the
 * hierarchy and hands its root to bind, or from bind called on a root inflated elsewhere. bind
 * resolves the children by id in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first id it could not resolve.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutGoogleDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnLogOut;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivHead;

    @NonNull
    public final LinearLayout lltData;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSynchronize1;

    /**
     * Private, so instances come only from bind once every lookup has returned non-null; the final
     * fields never change afterwards.
     */
    private LayoutGoogleDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnLogOut, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivHead, @NonNull LinearLayout lltData,
            @NonNull TextView tvName, @NonNull TextView tvSynchronize1) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnLogOut = btnLogOut;
        this.ivClose = ivClose;
        this.ivHead = ivHead;
        this.lltData = lltData;
        this.tvName = tvName;
        this.tvSynchronize1 = tvSynchronize1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGoogleDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent the root's layout_ attributes
        // give no layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGoogleDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates the layout given by the literal resource id with attachToRoot false, so the
        // call returns the inflated root that bind expects rather than the parent; a non-null
        // parent still supplies layout params.
        View root = inflater.inflate(2131558611, parent, false);
        if (attachToParent) {
            // Attachment is done here by hand; a null parent with attachToParent true throws
            // NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGoogleDataBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block; success returns from inside it, so
        // only a missing view reaches the throw below.
        missingId: {
            id = R.id.btn_cancel;
            // The cast expects a TextView under this id; another widget type throws
            // ClassCastException instead of the missing-view error.
            TextView btnCancel = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_log_out;
            TextView btnLogOut = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (btnLogOut == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_head;
            AppCompatImageView ivHead = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.llt_data;
            LinearLayout lltData = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
            if (lltData == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_synchronize1;
            TextView tvSynchronize1 = (TextView) AdBlockChecker.findChildViewById(id, rootView);
            if (tvSynchronize1 == null) {
                break missingId;
            }

            return new LayoutGoogleDataBinding((ConstraintLayout) rootView, btnCancel, btnLogOut,
                    ivClose, ivHead, lltData, tvName, tvSynchronize1);
        }
        // id still holds the failed lookup's id; e.g. if tv_name is absent the message ends with a
        // name of the form package:id/tv_name, and later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
