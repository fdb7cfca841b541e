/*
 * Keeps typed references to the fragment_sticker_layout root and seven children, including a
 * ViewPager, a HorizontalTabPageIndicator and a TouchScrollLinearLayout from the app's widget
 * package. inflate builds the layout and calls bind, which resolves the seven ids in a fixed
 * order. bind throws a NullPointerException naming the first id it cannot find. Only a fully
 * resolved binding is returned, so every field is non-null.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.HorizontalTabPageIndicator;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.TouchScrollLinearLayout;

public final class FragmentStickerLayoutBinding implements ViewBinding {
    /**
     * Obtained by casting the view passed to bind, so the layout's top view must be a FrameLayout.
     */
    private final FrameLayout rootView;

    public final AppCompatImageView btnApply;
    public final LinearLayout container;
    public final TouchScrollLinearLayout ivScroll;
    public final HorizontalTabPageIndicator pageIndicator;
    public final LinearLayout topTabLayout;
    public final TextView tvName;
    /**
     * Held here only as a reference. Nothing in this class links it to pageIndicator, so any
     * pairing is done by the caller.
     */
    public final ViewPager viewPager;

    private FragmentStickerLayoutBinding(FrameLayout rootView, AppCompatImageView btnApply, LinearLayout container, TouchScrollLinearLayout ivScroll, HorizontalTabPageIndicator pageIndicator, LinearLayout topTabLayout, TextView tvName, ViewPager viewPager) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.container = container;
        this.ivScroll = ivScroll;
        this.pageIndicator = pageIndicator;
        this.topTabLayout = topTabLayout;
        this.tvName = tvName;
        this.viewPager = viewPager;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes from the XML get no parent layout
     * params and the view is returned detached.
     */
    public static FragmentStickerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStickerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params. Attaching happens in addView below when
        // attachToParent is true, and then parent must not be null.
        View view = inflater.inflate(R.layout.fragment_sticker_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentStickerLayoutBinding bind(View view) {
        // id is set before each of the seven lookups so the throw names the one that failed. For
        // example, if btn_apply through page_indicator exist but top_tab_layout does not, the
        // message names top_tab_layout.
        int id = R.id.btn_apply;
        AppCompatImageView btnApply = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.btn_apply, view);
        if (btnApply != null) {
            id = R.id.container;
            LinearLayout container = (LinearLayout) AdBlockChecker.findChildViewById(R.id.container, view);
            if (container != null) {
                id = R.id.iv_scroll;
                // Casts to the app's own widget types throw ClassCastException if the layout
                // places a different view under that id.
                TouchScrollLinearLayout ivScroll = (TouchScrollLinearLayout) AdBlockChecker.findChildViewById(R.id.iv_scroll, view);
                if (ivScroll != null) {
                    id = R.id.page_indicator;
                    HorizontalTabPageIndicator pageIndicator = (HorizontalTabPageIndicator) AdBlockChecker.findChildViewById(R.id.page_indicator, view);
                    if (pageIndicator != null) {
                        id = R.id.top_tab_layout;
                        LinearLayout topTabLayout = (LinearLayout) AdBlockChecker.findChildViewById(R.id.top_tab_layout, view);
                        if (topTabLayout != null) {
                            id = R.id.tv_name;
                            TextView tvName = (TextView) AdBlockChecker.findChildViewById(R.id.tv_name, view);
                            if (tvName != null) {
                                id = R.id.view_pager;
                                ViewPager viewPager = (ViewPager) AdBlockChecker.findChildViewById(R.id.view_pager, view);
                                if (viewPager != null) {
                                    return new FragmentStickerLayoutBinding((FrameLayout) view, btnApply, container, ivScroll, pageIndicator, topTabLayout, tvName, viewPager);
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
