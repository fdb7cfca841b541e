/*
 * Binds the activity_select_sticker layout, a ConstraintLayout holding eleven required children,
 * two of them custom widgets from the edit.widget package. inflate turns the layout into a view
 * tree and hands its root to bind; bind looks up each child by ID in declaration order and
 * constructs the binding only when all are present, otherwise it throws naming the first ID
 * missing. The resulting fields are final, so a binding stays tied to the one tree it was created
 * from.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.AnimCircleView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.FastScrollView;

/**
 * Every public field is non-null once constructed, because bind returns only after checking each
 * lookup.
 */
public final class ActivitySelectStickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout adLayout;

    /**
     * AnimCircleView and FastScrollView are app classes, so the layout must use those classes or
     * subclasses under these IDs for the casts in bind to succeed.
     */
    public final AnimCircleView circleView;

    public final FastScrollView fastScrollview;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivChoose;

    public final AppCompatImageView ivSelected;

    public final LinearLayout layoutMultiple;

    public final RecyclerView rcvSelectSticker;

    /**
     * Unlike the album, photo and debug bindings, toolbar here is a RelativeLayout, not an
     * appcompat Toolbar, and bind casts it accordingly.
     */
    public final RelativeLayout toolbar;

    public final TextView tvMultiple;

    public final TextView tvTitle;

    private ActivitySelectStickerBinding(ConstraintLayout rootView, LinearLayout adLayout, AnimCircleView circleView, FastScrollView fastScrollview, AppCompatImageView ivBack, AppCompatImageView ivChoose, AppCompatImageView ivSelected, LinearLayout layoutMultiple, RecyclerView rcvSelectSticker, RelativeLayout toolbar, TextView tvMultiple, TextView tvTitle) {
        this.rootView=rootView;
        this.adLayout=adLayout;
        this.circleView=circleView;
        this.fastScrollview=fastScrollview;
        this.ivBack=ivBack;
        this.ivChoose=ivChoose;
        this.ivSelected=ivSelected;
        this.layoutMultiple=layoutMultiple;
        this.rcvSelectSticker=rcvSelectSticker;
        this.toolbar=toolbar;
        this.tvMultiple=tvMultiple;
        this.tvTitle=tvTitle;
    }

    /**
     * Each step sets id first, then looks up and null-checks that view, nesting the next step
     * inside the check. For example, if adLayout, circleView and fastScrollview are found but
     * ivBack is not, id equals R.id.ivBack when control reaches the throw, and the message carries
     * that resource name. Moving the id assignments after the lookups would misreport the view.
     */
    public static ActivitySelectStickerBinding bind(View rootView) {
        int id=R.id.adLayout;
        LinearLayout adLayout=(LinearLayout)AdBlockChecker.findChildViewById(R.id.adLayout, rootView);
        if(adLayout!=null) {
            id=R.id.circleView;
            AnimCircleView circleView=(AnimCircleView)AdBlockChecker.findChildViewById(R.id.circleView, rootView);
            if(circleView!=null) {
                id=R.id.fastScrollview;
                FastScrollView fastScrollview=(FastScrollView)AdBlockChecker.findChildViewById(R.id.fastScrollview, rootView);
                if(fastScrollview!=null) {
                    id=R.id.ivBack;
                    AppCompatImageView ivBack=(AppCompatImageView)AdBlockChecker.findChildViewById(R.id.ivBack, rootView);
                    if(ivBack!=null) {
                        id=R.id.ivChoose;
                        AppCompatImageView ivChoose=(AppCompatImageView)AdBlockChecker.findChildViewById(R.id.ivChoose, rootView);
                        if(ivChoose!=null) {
                            id=R.id.ivSelected;
                            AppCompatImageView ivSelected=(AppCompatImageView)AdBlockChecker.findChildViewById(R.id.ivSelected, rootView);
                            if(ivSelected!=null) {
                                id=R.id.layoutMultiple;
                                LinearLayout layoutMultiple=(LinearLayout)AdBlockChecker.findChildViewById(R.id.layoutMultiple, rootView);
                                if(layoutMultiple!=null) {
                                    id=R.id.rcvSelectSticker;
                                    RecyclerView rcvSelectSticker=(RecyclerView)AdBlockChecker.findChildViewById(R.id.rcvSelectSticker, rootView);
                                    if(rcvSelectSticker!=null) {
                                        id=R.id.toolbar;
                                        // Cast to RelativeLayout to match the field type; a layout
                                        // that declares toolbar as another class throws
                                        // ClassCastException here.
                                        RelativeLayout toolbar=(RelativeLayout)AdBlockChecker.findChildViewById(R.id.toolbar, rootView);
                                        if(toolbar!=null) {
                                            id=R.id.tvMultiple;
                                            TextView tvMultiple=(TextView)AdBlockChecker.findChildViewById(R.id.tvMultiple, rootView);
                                            if(tvMultiple!=null) {
                                                id=R.id.tvTitle;
                                                TextView tvTitle=(TextView)AdBlockChecker.findChildViewById(R.id.tvTitle, rootView);
                                                if(tvTitle!=null) {
                                                    // rootView is cast only now, so a root that is not a
                                                    // ConstraintLayout fails after all eleven lookups
                                                    // have passed.
                                                    return new ActivitySelectStickerBinding((ConstraintLayout)rootView, adLayout, circleView, fastScrollview, ivBack, ivChoose, ivSelected, layoutMultiple, rcvSelectSticker, toolbar, tvMultiple, tvTitle);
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
        // getResourceName converts the numeric id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ActivitySelectStickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null; the root is added to it before bind
     * runs.
     */
    public static ActivitySelectStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_sticker, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
