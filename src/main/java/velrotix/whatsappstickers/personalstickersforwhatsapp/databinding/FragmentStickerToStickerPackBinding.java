/*
 * Wraps an inflated sticker-to-sticker-pack layout whose root is a FrameLayout, and keeps typed
 * references to nine of its child views. Both inflate overloads end in bind. bind fetches each
 * required child through AdBlockChecker.findChildViewById and builds the instance only when every
 * lookup is non-null; otherwise it throws, naming the first absent id. Every field is final and
 * set once, so a built binding never changes which views it points to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.TouchScrollLinearLayout;

public final class FragmentStickerToStickerPackBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final View bg;

    public final AppCompatImageView btnApply;

    public final LinearLayout container;

    public final TouchScrollLinearLayout ivScroll;

    public final LinearLayout llCreateStickerPack;

    public final RecyclerView rvStickerPack;

    public final LinearLayout topTabLayout;

    public final TextView tvCreateNewStickerPack;

    public final TextView tvName;

    /**
     * Private, so instances come only from bind, which has already checked that no child argument
     * is null.
     */
    private FragmentStickerToStickerPackBinding(FrameLayout rootView, View bg, AppCompatImageView btnApply, LinearLayout container, TouchScrollLinearLayout ivScroll, LinearLayout llCreateStickerPack, RecyclerView rvStickerPack, LinearLayout topTabLayout, TextView tvCreateNewStickerPack, TextView tvName) {
        this.rootView = rootView;
        this.bg = bg;
        this.btnApply = btnApply;
        this.container = container;
        this.ivScroll = ivScroll;
        this.llCreateStickerPack = llCreateStickerPack;
        this.rvStickerPack = rvStickerPack;
        this.topTabLayout = topTabLayout;
        this.tvCreateNewStickerPack = tvCreateNewStickerPack;
        this.tvName = tvName;
    }

    /**
     * Checks children in a fixed order, bg first and tvName last, and stops at the first null
     * result. id always holds the id being sought, so when the chain falls through it names the
     * missing view. For example, if bg and btnApply are found but container is not, id is
     * R.id.container and the message carries that resource name.
     */
    public static FragmentStickerToStickerPackBinding bind(View view) {
        int id = R.id.bg;
        View bg = AdBlockChecker.findChildViewById(R.id.bg, view);
        if (bg != null) {
            id = R.id.btnApply;
            AppCompatImageView btnApply = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.btnApply, view);
            if (btnApply != null) {
                id = R.id.container;
                LinearLayout container = (LinearLayout) AdBlockChecker.findChildViewById(R.id.container, view);
                if (container != null) {
                    id = R.id.iv_scroll;
                    TouchScrollLinearLayout ivScroll = (TouchScrollLinearLayout) AdBlockChecker.findChildViewById(R.id.iv_scroll, view);
                    if (ivScroll != null) {
                        id = R.id.ll_create_sticker_pack;
                        LinearLayout llCreateStickerPack = (LinearLayout) AdBlockChecker.findChildViewById(R.id.ll_create_sticker_pack, view);
                        if (llCreateStickerPack != null) {
                            id = R.id.rv_sticker_pack;
                            RecyclerView rvStickerPack = (RecyclerView) AdBlockChecker.findChildViewById(R.id.rv_sticker_pack, view);
                            if (rvStickerPack != null) {
                                id = R.id.top_tab_layout;
                                LinearLayout topTabLayout = (LinearLayout) AdBlockChecker.findChildViewById(R.id.top_tab_layout, view);
                                if (topTabLayout != null) {
                                    id = R.id.tv_create_new_sticker_pack;
                                    TextView tvCreateNewStickerPack = (TextView) AdBlockChecker.findChildViewById(R.id.tv_create_new_sticker_pack, view);
                                    if (tvCreateNewStickerPack != null) {
                                        id = R.id.tv_name;
                                        TextView tvName = (TextView) AdBlockChecker.findChildViewById(R.id.tv_name, view);
                                        if (tvName != null) {
                                            // The root is cast unchecked, so a root that is not a
                                            // FrameLayout throws ClassCastException here even when
                                            // all nine children were found.
                                            return new FragmentStickerToStickerPackBinding((FrameLayout) view, bg, btnApply, container, ivScroll, llCreateStickerPack, rvStickerPack, topTabLayout, tvCreateNewStickerPack, tvName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the name comes from the passed view's own Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentStickerToStickerPackBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root is returned detached.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentStickerToStickerPackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. The parent is passed only so the inflater can build
        // LayoutParams for the root. Attaching is done by hand below, so bind gets the layout root
        // rather than the parent that inflate returns when it attaches.
        View root = layoutInflater.inflate(R.layout.fragment_sticker_to_sticker_pack, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
