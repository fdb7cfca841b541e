/*
 * Binds a ConstraintLayout editing screen that holds five tool buttons (AI, eraser, repair, lasso,
 * shape), five matching AppCompatTextView labels, back and selected icons, a bottom row, a
 * RecyclerView for shapes, a SeekBarWithTextView, a RelativeLayout toolbar and two plain divider
 * views. bind treats the view passed in as the ConstraintLayout root and then resolves eighteen
 * children one by one. Each failed lookup raises a NullPointerException naming its id, and the
 * views that are found go to the private constructor. inflate builds the tree, attaches it if
 * asked and delegates to bind. Callers read the final fields, and nothing can be reassigned after
 * construction.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.SeekBarWithTextView;

public final class FragmentCutoutLayoutBinding implements ViewBinding {
    /**
     * Holds the same object as blendEraserLayout, since bind passes the root for both.
     */
    private final ConstraintLayout rootView;
    /**
     * This field is not looked up by id; it is the root view itself.
     */
    public final ConstraintLayout blendEraserLayout;
    public final LinearLayout btnCutoutAi;
    public final LinearLayout btnCutoutEraser;
    public final LinearLayout btnCutoutRepair;
    public final LinearLayout btnLasso;
    public final LinearLayout btnShape;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivSelected;
    public final LinearLayout llBottom;
    public final RecyclerView rvShape;
    /**
     * A project widget; bind's cast requires exactly this class or a subclass at its id.
     */
    public final SeekBarWithTextView seekBarLayout;
    public final RelativeLayout toolbar;
    public final AppCompatTextView tvAi;
    public final AppCompatTextView tvEraser;
    public final AppCompatTextView tvLasso;
    public final AppCompatTextView tvRepair;
    public final AppCompatTextView tvShape;
    /**
     * vLine and vLineShape are plain Views, so their lookups need no cast and fail only on null.
     */
    public final View vLine;
    public final View vLineShape;

    private FragmentCutoutLayoutBinding(ConstraintLayout rootView, ConstraintLayout blendEraserLayout,
                                        LinearLayout btnCutoutAi, LinearLayout btnCutoutEraser,
                                        LinearLayout btnCutoutRepair, LinearLayout btnLasso,
                                        LinearLayout btnShape, AppCompatImageView ivBack,
                                        AppCompatImageView ivSelected, LinearLayout llBottom,
                                        RecyclerView rvShape, SeekBarWithTextView seekBarLayout,
                                        RelativeLayout toolbar, AppCompatTextView tvAi,
                                        AppCompatTextView tvEraser, AppCompatTextView tvLasso,
                                        AppCompatTextView tvRepair, AppCompatTextView tvShape,
                                        View vLine, View vLineShape) {
        this.rootView = rootView;
        this.blendEraserLayout = blendEraserLayout;
        this.btnCutoutAi = btnCutoutAi;
        this.btnCutoutEraser = btnCutoutEraser;
        this.btnCutoutRepair = btnCutoutRepair;
        this.btnLasso = btnLasso;
        this.btnShape = btnShape;
        this.ivBack = ivBack;
        this.ivSelected = ivSelected;
        this.llBottom = llBottom;
        this.rvShape = rvShape;
        this.seekBarLayout = seekBarLayout;
        this.toolbar = toolbar;
        this.tvAi = tvAi;
        this.tvEraser = tvEraser;
        this.tvLasso = tvLasso;
        this.tvRepair = tvRepair;
        this.tvShape = tvShape;
        this.vLine = vLine;
        this.vLineShape = vLineShape;
    }

    public static FragmentCutoutLayoutBinding bind(View view) {
        // Casting first means a root that is not a ConstraintLayout throws ClassCastException
        // before any child lookup. The other bindings here cast the root only at the end.
        ConstraintLayout blendEraserLayout = (ConstraintLayout) view;
        // The order of lookups is buttons, icons, bottom row, list, seek bar, toolbar, labels,
        // then dividers. The first missing view stops bind, so later ids are not checked.
        int aiId = 2131361982;
        LinearLayout btnCutoutAi = (LinearLayout) AdBlockChecker.findChildViewById(aiId, view);
        if ((btnCutoutAi == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(aiId)));
        }
        int eraserId = 2131361985;
        LinearLayout btnCutoutEraser = (LinearLayout) AdBlockChecker.findChildViewById(eraserId, view);
        if ((btnCutoutEraser == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(eraserId)));
        }
        int repairId = 2131361986;
        LinearLayout btnCutoutRepair = (LinearLayout) AdBlockChecker.findChildViewById(repairId, view);
        if ((btnCutoutRepair == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(repairId)));
        }
        int lassoId = 2131361992;
        LinearLayout btnLasso = (LinearLayout) AdBlockChecker.findChildViewById(lassoId, view);
        if ((btnLasso == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(lassoId)));
        }
        int shapeId = 2131362003;
        LinearLayout btnShape = (LinearLayout) AdBlockChecker.findChildViewById(shapeId, view);
        if ((btnShape == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(shapeId)));
        }
        int backId = 2131362291;
        AppCompatImageView ivBack = (AppCompatImageView) AdBlockChecker.findChildViewById(backId, view);
        if ((ivBack == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(backId)));
        }
        int selectedId = 2131362355;
        AppCompatImageView ivSelected = (AppCompatImageView) AdBlockChecker.findChildViewById(selectedId, view);
        if ((ivSelected == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(selectedId)));
        }
        int bottomId = 2131362427;
        LinearLayout llBottom = (LinearLayout) AdBlockChecker.findChildViewById(bottomId, view);
        if ((llBottom == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(bottomId)));
        }
        int rvId = 2131362653;
        RecyclerView rvShape = (RecyclerView) AdBlockChecker.findChildViewById(rvId, view);
        if ((rvShape == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(rvId)));
        }
        int seekId = 2131362696;
        // Throws ClassCastException if the view at this id is not a SeekBarWithTextView.
        SeekBarWithTextView seekBarLayout = (SeekBarWithTextView) AdBlockChecker.findChildViewById(seekId, view);
        if ((seekBarLayout == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(seekId)));
        }
        int toolbarId = 2131362832;
        // The toolbar must be a RelativeLayout or a subclass, or the cast fails.
        RelativeLayout toolbar = (RelativeLayout) AdBlockChecker.findChildViewById(toolbarId, view);
        if ((toolbar == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(toolbarId)));
        }
        int tvAiId = 2131362867;
        AppCompatTextView tvAi = (AppCompatTextView) AdBlockChecker.findChildViewById(tvAiId, view);
        if ((tvAi == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(tvAiId)));
        }
        int tvEraserId = 2131362895;
        AppCompatTextView tvEraser = (AppCompatTextView) AdBlockChecker.findChildViewById(tvEraserId, view);
        if ((tvEraser == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(tvEraserId)));
        }
        int tvLassoId = 2131362905;
        AppCompatTextView tvLasso = (AppCompatTextView) AdBlockChecker.findChildViewById(tvLassoId, view);
        if ((tvLasso == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(tvLassoId)));
        }
        int tvRepairId = 2131362935;
        AppCompatTextView tvRepair = (AppCompatTextView) AdBlockChecker.findChildViewById(tvRepairId, view);
        if ((tvRepair == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(tvRepairId)));
        }
        int tvShapeId = 2131362950;
        AppCompatTextView tvShape = (AppCompatTextView) AdBlockChecker.findChildViewById(tvShapeId, view);
        if ((tvShape == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(tvShapeId)));
        }
        int vLineId = 2131362995;
        // The result is returned without a cast, so any widget type at this id is accepted.
        View vLine = AdBlockChecker.findChildViewById(vLineId, view);
        if ((vLine == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(vLineId)));
        }
        int vLineShapeId = 2131362996;
        View vLineShape = AdBlockChecker.findChildViewById(vLineShapeId, view);
        if ((vLineShape == null)) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(vLineShapeId)));
        }

        // blendEraserLayout is passed twice, filling both rootView and the blendEraserLayout
        // field.
        return new FragmentCutoutLayoutBinding(blendEraserLayout, blendEraserLayout, btnCutoutAi,
                btnCutoutEraser, btnCutoutRepair, btnLasso, btnShape, ivBack, ivSelected, llBottom,
                rvShape, seekBarLayout, toolbar, tvAi, tvEraser, tvLasso, tvRepair, tvShape, vLine,
                vLineShape);
    }

    public static FragmentCutoutLayoutBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent, so the tree is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FragmentCutoutLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false lets parent layout params apply, while bind still
        // receives the ConstraintLayout root.
        View view = inflater.inflate(2131558495, parent, false);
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
