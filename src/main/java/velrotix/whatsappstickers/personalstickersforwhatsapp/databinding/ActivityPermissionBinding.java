/*
 * Binds the activity_permission layout to five typed child views and its ConstraintLayout root.
 * bind checks groupOpenSetting, llOpenSettings, toolbar, tvOpenSetting and tv_title in that order
 * and throws, naming the first ID that comes back null. inflate inflates the layout and then calls
 * bind, so a returned binding has all five fields non-null.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ActivityPermissionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group, the helper that sets visibility for the views it references. It is
     * fetched and cast like any other view.
     */
    public final Group groupOpenSetting;
    public final LinearLayout llOpenSettings;
    /**
     * Typed as the AppCompat Toolbar, so the element with R.id.toolbar here must be that widget or
     * a subclass, or the cast in bind throws.
     */
    public final Toolbar toolbar;
    public final TextView tvOpenSetting;
    public final TextView tvTitle;

    private ActivityPermissionBinding(ConstraintLayout rootView,
            Group groupOpenSetting, LinearLayout llOpenSettings,
            Toolbar toolbar,
            TextView tvOpenSetting,
            TextView tvTitle) {
        this.rootView = rootView;
        this.groupOpenSetting = groupOpenSetting;
        this.llOpenSettings = llOpenSettings;
        this.toolbar = toolbar;
        this.tvOpenSetting = tvOpenSetting;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPermissionBinding bind(View view) {
        // i always names the lookup under way. If llOpenSettings is missing, the throw reports
        // R.id.llOpenSettings.
        int i = R.id.groupOpenSetting;
        Group groupOpenSetting = (Group) AdBlockChecker.findRequiredView(R.id.groupOpenSetting,
                view);
        if (groupOpenSetting != null) {
            i = R.id.llOpenSettings;
            LinearLayout llOpenSettings = (LinearLayout) AdBlockChecker.findRequiredView(R.id.llOpenSettings, view);
            if (llOpenSettings != null) {
                i = R.id.toolbar;
                Toolbar toolbar = (Toolbar) AdBlockChecker.findRequiredView(R.id.toolbar, view);
                if (toolbar != null) {
                    i = R.id.tvOpenSetting;
                    TextView tvOpenSetting = (TextView) AdBlockChecker.findRequiredView(R.id.tvOpenSetting, view);
                    if (tvOpenSetting != null) {
                        i = R.id.tv_title;
                        TextView tvTitle = (TextView) AdBlockChecker.findRequiredView(R.id.tv_title, view);
                        if (tvTitle != null) {
                            return new ActivityPermissionBinding(
                                    (ConstraintLayout) view, groupOpenSetting, llOpenSettings,
                                    toolbar, tvOpenSetting, tvTitle);
                        }
                    }
                }
            }
        }
        // The message uses getResourceName(i), giving a name of the form
        // package:id/llOpenSettings.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityPermissionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPermissionBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so root is the layout's own top view.
        View root = layoutInflater.inflate(R.layout.activity_permission, viewGroup,
                false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
