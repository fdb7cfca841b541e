/*
 * Keeps typed references to the fragment_setting root and nine of its children: a nested
 * ConstraintLayout, two image views, a list, a plain View and four text views. inflate builds the
 * layout and passes it to bind, which resolves the children one by one in a fixed order. bind
 * throws a NullPointerException naming the first missing id. A binding is returned only when all
 * nine lookups succeed, so callers can use every field without null checks.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class FragmentSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout clPro;
    public final AppCompatImageView ivProBg;

    public final AppCompatImageView ivTop;
    public final RecyclerView rvContent;
    /**
     * Declared as a plain View, so bind does no cast for setting_root and accepts any view type
     * under that id.
     */
    public final View settingRoot;
    public final TextView tvGo;
    public final TextView tvProDesc;
    public final TextView tvProTitle;
    public final TextView tvVersion;

    private FragmentSettingBinding(ConstraintLayout rootView, ConstraintLayout clPro, AppCompatImageView ivProBg, AppCompatImageView ivTop, RecyclerView rvContent, View settingRoot, TextView tvGo, TextView tvProDesc, TextView tvProTitle, TextView tvVersion) {
        this.rootView = rootView;
        this.clPro = clPro;
        this.ivProBg = ivProBg;
        this.ivTop = ivTop;
        this.rvContent = rvContent;
        this.settingRoot = settingRoot;
        this.tvGo = tvGo;
        this.tvProDesc = tvProDesc;
        this.tvProTitle = tvProTitle;
        this.tvVersion = tvVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent supplies layout params only. The view is attached by addView below when
     * attachToParent is true, which then needs a non-null parent.
     */
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentSettingBinding bind(View view) {
        // id is reassigned before each of the nine lookups so the exception message names the
        // lookup that failed. For example, if cl_pro through tv_go are present but tv_pro_desc is
        // absent, id holds tv_pro_desc when the throw is reached.
        int id = R.id.cl_pro;
        // Each cast throws ClassCastException if the view under that id has another type, rather
        // than the NullPointerException used for a missing view.
        ConstraintLayout clPro = (ConstraintLayout) AdBlockChecker.findChildViewById(R.id.cl_pro, view);
        if (clPro != null) {
            id = R.id.iv_pro_bg;
            AppCompatImageView ivProBg = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_pro_bg, view);
            if (ivProBg != null) {
                id = R.id.iv_top;
                AppCompatImageView ivTop = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_top, view);
                if (ivTop != null) {
                    id = R.id.rv_content;
                    RecyclerView rvContent = (RecyclerView) AdBlockChecker.findChildViewById(R.id.rv_content, view);
                    if (rvContent != null) {
                        id = R.id.setting_root;
                        View settingRoot = AdBlockChecker.findChildViewById(R.id.setting_root, view);
                        if (settingRoot != null) {
                            id = R.id.tv_go;
                            TextView tvGo = (TextView) AdBlockChecker.findChildViewById(R.id.tv_go, view);
                            if (tvGo != null) {
                                id = R.id.tv_pro_desc;
                                TextView tvProDesc = (TextView) AdBlockChecker.findChildViewById(R.id.tv_pro_desc, view);
                                if (tvProDesc != null) {
                                    id = R.id.tv_pro_title;
                                    TextView tvProTitle = (TextView) AdBlockChecker.findChildViewById(R.id.tv_pro_title, view);
                                    if (tvProTitle != null) {
                                        id = R.id.tv_version;
                                        TextView tvVersion = (TextView) AdBlockChecker.findChildViewById(R.id.tv_version, view);
                                        if (tvVersion != null) {
                                            // The root itself is cast to ConstraintLayout, so the
                                            // layout's top view must be one.
                                            return new FragmentSettingBinding((ConstraintLayout) view, clPro, ivProBg, ivTop, rvContent, settingRoot, tvGo, tvProDesc, tvProTitle, tvVersion);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
