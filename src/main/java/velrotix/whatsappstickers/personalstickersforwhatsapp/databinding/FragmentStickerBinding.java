/*
 * Keeps typed references to the fragment_sticker root and six children: a list, an empty-state
 * container with its image and two text views, and a retry text view. inflate builds the layout
 * and calls bind, which checks the six ids in a fixed order. bind throws a NullPointerException
 * naming the first missing one, so no field of a returned binding is null.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class FragmentStickerBinding implements ViewBinding {
    /**
     * Set from the view passed to bind by a cast, so the layout's top view must be a
     * ConstraintLayout or bind throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final TextView btnRetry;
    public final AppCompatImageView ivNoData;
    public final LinearLayout layoutNoData;
    public final RecyclerView rcvStickerList;
    public final TextView tvNoDataDesc;
    public final TextView tvNoDataTitle;

    private FragmentStickerBinding(ConstraintLayout rootView, TextView btnRetry, AppCompatImageView ivNoData, LinearLayout layoutNoData, RecyclerView rcvStickerList, TextView tvNoDataDesc, TextView tvNoDataTitle) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.ivNoData = ivNoData;
        this.layoutNoData = layoutNoData;
        this.rcvStickerList = rcvStickerList;
        this.tvNoDataDesc = tvNoDataDesc;
        this.tvNoDataTitle = tvNoDataTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentStickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is kept false in the inflate call and done by addView below, so the view is added to
     * parent once. attachToParent true needs a non-null parent.
     */
    public static FragmentStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_sticker, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentStickerBinding bind(View view) {
        // id follows the current lookup so the message names the failing view. For example, with
        // btn_retry, iv_no_data and layout_no_data found but rcv_sticker_list missing, the message
        // names rcv_sticker_list.
        int id = R.id.btn_retry;
        TextView btnRetry = (TextView) AdBlockChecker.findChildViewById(R.id.btn_retry, view);
        if (btnRetry != null) {
            id = R.id.iv_no_data;
            AppCompatImageView ivNoData = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_no_data, view);
            if (ivNoData != null) {
                id = R.id.layout_no_data;
                // These casts throw ClassCastException when the view under an id has a different
                // type, which is distinct from the missing-view NullPointerException.
                LinearLayout layoutNoData = (LinearLayout) AdBlockChecker.findChildViewById(R.id.layout_no_data, view);
                if (layoutNoData != null) {
                    id = R.id.rcv_sticker_list;
                    RecyclerView rcvStickerList = (RecyclerView) AdBlockChecker.findChildViewById(R.id.rcv_sticker_list, view);
                    if (rcvStickerList != null) {
                        id = R.id.tv_no_data_desc;
                        TextView tvNoDataDesc = (TextView) AdBlockChecker.findChildViewById(R.id.tv_no_data_desc, view);
                        if (tvNoDataDesc != null) {
                            id = R.id.tv_no_data_title;
                            TextView tvNoDataTitle = (TextView) AdBlockChecker.findChildViewById(R.id.tv_no_data_title, view);
                            if (tvNoDataTitle != null) {
                                return new FragmentStickerBinding((ConstraintLayout) view, btnRetry, ivNoData, layoutNoData, rcvStickerList, tvNoDataDesc, tvNoDataTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
