/*
 * Holds typed references to the child views of one ConstraintLayout-rooted layout: a close icon, a
 * frame for more actions, add, delete and edit rows with their text views, an index label and a
 * RecyclerView. The inflate methods build the view tree from one layout resource, can attach it to
 * a parent, and then pass it to bind. bind resolves each child by id, stops at the first one it
 * cannot find, and hands all of them to the private constructor. Callers then read the public
 * final fields or call getRoot, and nothing changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogStickerDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * The same object as rootView, because bind passes the root for both arguments, so changes
     * made through either field affect one view.
     */
    public final ConstraintLayout container;
    public final AppCompatImageView ivClose;
    public final FrameLayout layoutMore;
    public final LinearLayout llAdd;
    public final LinearLayout llDelete;
    public final LinearLayout llEdit;
    public final RecyclerView rvSticker;
    public final TextView stickerIndex;
    public final TextView tvAdd;
    public final TextView tvDelete;
    public final TextView tvEdit;

    private DialogStickerDetailBinding(ConstraintLayout rootView, ConstraintLayout container,
                                       AppCompatImageView ivClose, FrameLayout layoutMore,
                                       LinearLayout llAdd, LinearLayout llDelete,
                                       LinearLayout llEdit, RecyclerView rvSticker,
                                       TextView stickerIndex, TextView tvAdd,
                                       TextView tvDelete, TextView tvEdit) {
        this.rootView = rootView;
        this.container = container;
        this.ivClose = ivClose;
        this.layoutMore = layoutMore;
        this.llAdd = llAdd;
        this.llDelete = llDelete;
        this.llEdit = llEdit;
        this.rvSticker = rvSticker;
        this.stickerIndex = stickerIndex;
        this.tvAdd = tvAdd;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
    }

    public static DialogStickerDetailBinding bind(View view) {
        // The cast throws ClassCastException when the view passed in is not a ConstraintLayout,
        // before any child lookup runs.
        ConstraintLayout root = (ConstraintLayout) view;
        // One variable is reused for every lookup, so when a check fails it still holds the id
        // that was just searched. For example, if the delete row is absent, the close, more and
        // add lookups succeed, index is then set to the delete row's id, and the exception reports
        // that resource name.
        int index = 2131362303;
        AppCompatImageView ivClose = (AppCompatImageView) AdBlockChecker.findChildViewById(index, view);
        if ((ivClose == null)) {
            // getResourceName puts a readable resource name in the message instead of a raw int.
            // The throw ends bind, so views later in the sequence are never looked up.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }
        index = 2131362388;
        FrameLayout layoutMore = (FrameLayout) AdBlockChecker.findChildViewById(index, view);
        if ((layoutMore == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }
        index = 2131362420;
        LinearLayout llAdd = (LinearLayout) AdBlockChecker.findChildViewById(index, view);
        if ((llAdd == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }
        index = 2131362431;
        LinearLayout llDelete = (LinearLayout) AdBlockChecker.findChildViewById(index, view);
        if ((llDelete == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }
        index = 2131362433;
        LinearLayout llEdit = (LinearLayout) AdBlockChecker.findChildViewById(index, view);
        if ((llEdit == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }
        index = 2131362654;
        RecyclerView rvSticker = (RecyclerView) AdBlockChecker.findChildViewById(index, view);
        if ((rvSticker == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }
        index = 2131362761;
        TextView stickerIndex = (TextView) AdBlockChecker.findChildViewById(index, view);
        if ((stickerIndex == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }
        index = 2131362864;
        TextView tvAdd = (TextView) AdBlockChecker.findChildViewById(index, view);
        if ((tvAdd == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }
        index = 2131362888;
        TextView tvDelete = (TextView) AdBlockChecker.findChildViewById(index, view);
        if ((tvDelete == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }
        index = 2131362893;
        TextView tvEdit = (TextView) AdBlockChecker.findChildViewById(index, view);
        if ((tvEdit == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
        }

        // root appears twice so that getRoot and container return the same view.
        return new DialogStickerDetailBinding(root, root, ivClose, layoutMore, llAdd, llDelete, llEdit,
                rvSticker, stickerIndex, tvAdd, tvDelete, tvEdit);
    }

    public static DialogStickerDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the inflater applies no layout params from a parent and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DialogStickerDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed while attachToRoot is false so the inflater can build layout params
        // from it without adding the view. Attaching happens below, so bind receives the inflated
        // root itself; inflating with true would return the parent instead.
        View view = inflater.inflate(2131558487, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
