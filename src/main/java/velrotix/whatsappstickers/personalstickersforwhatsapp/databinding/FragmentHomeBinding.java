/*
 * Keeps typed references to the root and three child views of the fragment_home layout. inflate
 * builds the layout and passes the new view to bind, and callers that already hold the view can
 * call bind directly. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding never has a null
 * field.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.SlideRecyclerView;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Comes from casting the view passed to bind, so that layout's top view must be a
     * ConstraintLayout or bind throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout layoutNoSticker;
    public final SlideRecyclerView rcvStickerList;
    public final TextView tvNoStickerTip;

    private FragmentHomeBinding(ConstraintLayout rootView, LinearLayout layoutNoSticker, SlideRecyclerView rcvStickerList, TextView tvNoStickerTip) {
        this.rootView = rootView;
        this.layoutNoSticker = layoutNoSticker;
        this.rcvStickerList = rcvStickerList;
        this.tvNoStickerTip = tvNoStickerTip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is given only so the inflater can build layout params for it. Attaching is left
        // false here and done by hand below, so attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentHomeBinding bind(View view) {
        // id tracks the lookup in progress so the exception can name it. For example, a missing
        // rcv_sticker_list is reported as rcv_sticker_list, not layout_no_sticker.
        int id = R.id.layout_no_sticker;
        LinearLayout layoutNoSticker = (LinearLayout) AdBlockChecker.findChildViewById(R.id.layout_no_sticker, view);
        if (layoutNoSticker != null) {
            id = R.id.rcv_sticker_list;
            SlideRecyclerView recyclerView = (SlideRecyclerView) AdBlockChecker.findChildViewById(R.id.rcv_sticker_list, view);
            if (recyclerView != null) {
                id = R.id.tv_no_sticker_tip;
                TextView tvNoStickerTip = (TextView) AdBlockChecker.findChildViewById(R.id.tv_no_sticker_tip, view);
                if (tvNoStickerTip != null) {
                    return new FragmentHomeBinding((ConstraintLayout) view, layoutNoSticker, recyclerView, tvNoStickerTip);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
