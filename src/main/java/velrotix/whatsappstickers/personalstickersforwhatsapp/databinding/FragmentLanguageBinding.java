/*
 * Keeps typed references to the root and five children of the fragment_language layout: two text
 * views, a list, a Space and a plain background View. inflate builds the layout and calls bind,
 * which resolves the children by id in a fixed order. bind throws a NullPointerException naming
 * the first id it cannot find, so every field of a returned binding is non-null.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class FragmentLanguageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView btnOk;
    public final RecyclerView rvContent;
    public final Space spaceStatusBar;
    public final TextView tvTitle;
    /**
     * Held as a plain View, so bind applies no cast to it and accepts any view type under
     * v_content_bg.
     */
    public final View vContentBg;

    private FragmentLanguageBinding(ConstraintLayout rootView, TextView btnOk, RecyclerView rvContent, Space spaceStatusBar, TextView tvTitle, View vContentBg) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.rvContent = rvContent;
        this.spaceStatusBar = spaceStatusBar;
        this.tvTitle = tvTitle;
        this.vContentBg = vContentBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it. With
     * false, parent only supplies layout params and may be null.
     */
    public static FragmentLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_language, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentLanguageBinding bind(View view) {
        // id is updated before each lookup so the failure message names the view whose lookup
        // returned null. For example, if btn_ok and rv_content exist but space_status_bar does
        // not, the message names space_status_bar.
        int id = R.id.btn_ok;
        TextView btnOk = (TextView) AdBlockChecker.findChildViewById(R.id.btn_ok, view);
        if (btnOk != null) {
            id = R.id.rv_content;
            RecyclerView rvContent = (RecyclerView) AdBlockChecker.findChildViewById(R.id.rv_content, view);
            if (rvContent != null) {
                id = R.id.space_status_bar;
                Space spaceStatusBar = (Space) AdBlockChecker.findChildViewById(R.id.space_status_bar, view);
                if (spaceStatusBar != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(R.id.tv_title, view);
                    if (tvTitle != null) {
                        id = R.id.v_content_bg;
                        View vContentBg = AdBlockChecker.findChildViewById(R.id.v_content_bg, view);
                        if (vContentBg != null) {
                            return new FragmentLanguageBinding((ConstraintLayout) view, btnOk, rvContent, spaceStatusBar, tvTitle, vContentBg);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
