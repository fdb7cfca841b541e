/*
 * Binds the sticker search screen's layout to typed view references. inflate turns the layout
 * resource into a view tree, and bind then looks up each of twenty required children by id. Only
 * if every one is found does bind build an immutable holder whose public fields callers use
 * directly. The root is a ConstraintLayout, exposed both through getRoot and as the rootLayout
 * field. A lookup that comes back null stops binding with an exception naming that view's
 * resource, so removing or renaming one of these ids in the layout fails at bind time rather than
 * at first use.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ActivityStickerSearchBinding implements ViewBinding {
    /**
     * Top view of the inflated tree; kept private and handed out through getRoot, while the same
     * object is also published as rootLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout adLayout;
    public final FrameLayout fullScreenFragment;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivClear;
    public final AppCompatImageView ivSearchLeft;
    public final AppCompatImageView ivSearchRight;
    public final FrameLayout ivTenorLogo;
    public final NestedScrollView layoutContent;
    public final ConstraintLayout layoutSearchResults;
    public final LinearLayout lltTab;
    /**
     * Same instance as rootView: bind passes the cast root for both parameters, so no separate
     * child lookup is made for this field.
     */
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvAutocomplete;
    public final RecyclerView rvRecentTags;
    public final RecyclerView rvRecommend;
    public final EditText searchText;
    public final TextView tvAnim;
    public final TextView tvCancel;
    public final TextView tvRecent;
    public final TextView tvRecommend;
    public final TextView tvRegular;
    public final ViewPager2 viewPager;

    /**
     * Private so that instances come only from bind, which reaches this call only after every view
     * argument has been checked for null.
     */
    private ActivityStickerSearchBinding(ConstraintLayout rootView, LinearLayout adLayout, FrameLayout fullScreenFragment, AppCompatImageView ivBack, AppCompatImageView ivClear, AppCompatImageView ivSearchLeft, AppCompatImageView ivSearchRight, FrameLayout ivTenorLogo, NestedScrollView layoutContent, ConstraintLayout layoutSearchResults, LinearLayout lltTab, ConstraintLayout rootLayout, RecyclerView rvAutocomplete, RecyclerView rvRecentTags, RecyclerView rvRecommend, EditText searchText, TextView tvAnim, TextView tvCancel, TextView tvRecent, TextView tvRecommend, TextView tvRegular, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.fullScreenFragment = fullScreenFragment;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivSearchLeft = ivSearchLeft;
        this.ivSearchRight = ivSearchRight;
        this.ivTenorLogo = ivTenorLogo;
        this.layoutContent = layoutContent;
        this.layoutSearchResults = layoutSearchResults;
        this.lltTab = lltTab;
        this.rootLayout = rootLayout;
        this.rvAutocomplete = rvAutocomplete;
        this.rvRecentTags = rvRecentTags;
        this.rvRecommend = rvRecommend;
        this.searchText = searchText;
        this.tvAnim = tvAnim;
        this.tvCancel = tvCancel;
        this.tvRecent = tvRecent;
        this.tvRecommend = tvRecommend;
        this.tvRegular = tvRegular;
        this.viewPager = viewPager;
    }

    /**
     * Returns the ConstraintLayout root, narrowing ViewBinding's View return type so callers need
     * no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root is left detached and its XML layout params are not
     * resolved against any container.
     */
    public static ActivityStickerSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so the parent only supplies layout params. When
     * attachToParent is true the root is added here by hand, and that path needs a non-null
     * parent. bind runs after the add, so a missing child throws with the root already inside the
     * parent.
     */
    public static ActivityStickerSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sticker_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityStickerSearchBinding bind(View rootView) {
        // id always holds the resource id of the lookup in progress, so the code after the nested
        // checks can name exactly the view that failed. The checks run in a fixed order and stop
        // at the first null: if ad_layout and iv_back are both absent, only ad_layout is reported.
        int id = R.id.ad_layout;
        LinearLayout adLayout = (LinearLayout) AdBlockChecker.findChildViewById(R.id.ad_layout, rootView);
        if (adLayout != null) {
            id = R.id.full_screen_fragment;
            FrameLayout fullScreenFragment = (FrameLayout) AdBlockChecker.findChildViewById(R.id.full_screen_fragment, rootView);
            if (fullScreenFragment != null) {
                id = R.id.iv_back;
                AppCompatImageView iVBack = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_back, rootView);
                if (iVBack != null) {
                    id = R.id.iv_clear;
                    AppCompatImageView iVClear = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_clear, rootView);
                    if (iVClear != null) {
                        id = R.id.iv_search_left;
                        AppCompatImageView iVSearchLeft = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_search_left, rootView);
                        if (iVSearchLeft != null) {
                            id = R.id.iv_search_right;
                            AppCompatImageView iVSearchRight = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_search_right, rootView);
                            if (iVSearchRight != null) {
                                id = R.id.ivTenorLogo;
                                FrameLayout iVTenorLogo = (FrameLayout) AdBlockChecker.findChildViewById(R.id.ivTenorLogo, rootView);
                                if (iVTenorLogo != null) {
                                    id = R.id.layout_content;
                                    NestedScrollView layoutContent = (NestedScrollView) AdBlockChecker.findChildViewById(R.id.layout_content, rootView);
                                    if (layoutContent != null) {
                                        id = R.id.layout_search_results;
                                        ConstraintLayout layoutSearchResults = (ConstraintLayout) AdBlockChecker.findChildViewById(R.id.layout_search_results, rootView);
                                        if (layoutSearchResults != null) {
                                            id = R.id.llt_tab;
                                            LinearLayout llt = (LinearLayout) AdBlockChecker.findChildViewById(R.id.llt_tab, rootView);
                                            if (llt != null) {
                                                // The root itself is cast here, after the first ten
                                                // children have been found; a root that is not a
                                                // ConstraintLayout throws ClassCastException instead
                                                // of the missing-view error.
                                                ConstraintLayout root = (ConstraintLayout) rootView;
                                                id = R.id.rvAutocomplete;
                                                RecyclerView rvAutocomplete = (RecyclerView) AdBlockChecker.findChildViewById(R.id.rvAutocomplete, rootView);
                                                if (rvAutocomplete != null) {
                                                    id = R.id.rv_recent_tags;
                                                    RecyclerView rvRecentTags = (RecyclerView) AdBlockChecker.findChildViewById(R.id.rv_recent_tags, rootView);
                                                    if (rvRecentTags != null) {
                                                        id = R.id.rv_recommend;
                                                        RecyclerView rvRecommend = (RecyclerView) AdBlockChecker.findChildViewById(R.id.rv_recommend, rootView);
                                                        if (rvRecommend != null) {
                                                            id = R.id.search_text;
                                                            EditText searchText = (EditText) AdBlockChecker.findChildViewById(R.id.search_text, rootView);
                                                            if (searchText != null) {
                                                                id = R.id.tv_anim;
                                                                TextView tvAnim = (TextView) AdBlockChecker.findChildViewById(R.id.tv_anim, rootView);
                                                                if (tvAnim != null) {
                                                                    id = R.id.tv_cancel;
                                                                    TextView tvCancel = (TextView) AdBlockChecker.findChildViewById(R.id.tv_cancel, rootView);
                                                                    if (tvCancel != null) {
                                                                        id = R.id.tv_recent;
                                                                        TextView tvRecent = (TextView) AdBlockChecker.findChildViewById(R.id.tv_recent, rootView);
                                                                        if (tvRecent != null) {
                                                                            id = R.id.tv_recommend;
                                                                            TextView tvRecommend = (TextView) AdBlockChecker.findChildViewById(R.id.tv_recommend, rootView);
                                                                            if (tvRecommend != null) {
                                                                                id = R.id.tv_regular;
                                                                                TextView tvRegular = (TextView) AdBlockChecker.findChildViewById(R.id.tv_regular, rootView);
                                                                                if (tvRegular != null) {
                                                                                    id = R.id.viewPager;
                                                                                    ViewPager2 viewPager = (ViewPager2) AdBlockChecker.findChildViewById(R.id.viewPager, rootView);
                                                                                    if (viewPager != null) {
                                                                                        // root is passed twice, filling both rootView and
                                                                                        // rootLayout; all twenty child references are
                                                                                        // non-null at this point.
                                                                                        return new ActivityStickerSearchBinding(root, adLayout, fullScreenFragment, iVBack, iVClear, iVSearchLeft, iVSearchRight, iVTenorLogo, layoutContent, layoutSearchResults, llt, root, rvAutocomplete, rvRecentTags, rvRecommend, searchText, tvAnim, tvCancel, tvRecent, tvRecommend, tvRegular, viewPager);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the saved id into a
        // readable package:type/entry name, for example one ending in id/iv_clear when the clear
        // icon is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with absent
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
