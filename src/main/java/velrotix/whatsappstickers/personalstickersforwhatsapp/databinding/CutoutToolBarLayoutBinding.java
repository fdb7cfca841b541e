/*
 * Binds the cutout_tool_bar_layout layout, holding its RelativeLayout root and six named views as
 * final fields. Both inflate overloads inflate without attaching, optionally add the root to a
 * parent, then pass it to bind. bind resolves five children by id in order and throws a
 * NullPointerException naming the first one it cannot find. The cutoutToolBarLayout field is taken
 * from the root itself rather than looked up.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class CutoutToolBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCutoutApply;

  @NonNull
  public final AppCompatImageView btnCutoutCancel;

  @NonNull
  public final AppCompatImageView btnTattooRedo;

  @NonNull
  public final AppCompatImageView btnTattooUndo;

  /**
   * Holds the same object as rootView. bind assigns it from the root, so it is never reported
   * missing.
   */
  @NonNull
  public final RelativeLayout cutoutToolBarLayout;

  @NonNull
  public final AppCompatImageView ivApply;

  @NonNull
  public final LinearLayout layoutTattooUndoRedo;

  private CutoutToolBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCutoutApply, @NonNull AppCompatImageView btnCutoutCancel,
      @NonNull AppCompatImageView btnTattooRedo, @NonNull AppCompatImageView btnTattooUndo,
      @NonNull RelativeLayout cutoutToolBarLayout, @NonNull AppCompatImageView ivApply,
      @NonNull LinearLayout layoutTattooUndoRedo) {
    this.rootView = rootView;
    this.btnCutoutApply = btnCutoutApply;
    this.btnCutoutCancel = btnCutoutCancel;
    this.btnTattooRedo = btnTattooRedo;
    this.btnTattooUndo = btnTattooUndo;
    this.cutoutToolBarLayout = cutoutToolBarLayout;
    this.ivApply = ivApply;
    this.layoutTattooUndoRedo = layoutTattooUndoRedo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutoutToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutoutToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so the root returned here is always the layout's own
    // view even when a parent is given.
    View root = inflater.inflate(R.layout.cutout_tool_bar_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutoutToolBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id tracks the lookup in progress, so a break leaves the failing id for the message built
    // after the block.
    missingId: {
      id = R.id.btn_cutout_apply;
      LinearLayout btnCutoutApply = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (btnCutoutApply == null) {
        break missingId;
      }

      id = R.id.btn_cutout_cancel;
      AppCompatImageView btnCutoutCancel = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (btnCutoutCancel == null) {
        break missingId;
      }

      id = R.id.btn_tattoo_redo;
      AppCompatImageView btnTattooRedo = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (btnTattooRedo == null) {
        break missingId;
      }

      id = R.id.btn_tattoo_undo;
      AppCompatImageView btnTattooUndo = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (btnTattooUndo == null) {
        break missingId;
      }

      // No lookup here. If the root is not a RelativeLayout this cast throws ClassCastException
      // before the remaining two lookups run.
      RelativeLayout cutoutToolBarLayout = (RelativeLayout) rootView;

      id = R.id.iv_apply;
      AppCompatImageView ivApply = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.layout_tattoo_undo_redo;
      LinearLayout layoutTattooUndoRedo = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (layoutTattooUndoRedo == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded. The root is passed twice: once as rootView and
      // once as cutoutToolBarLayout.
      return new CutoutToolBarLayoutBinding((RelativeLayout) rootView, btnCutoutApply,
          btnCutoutCancel, btnTattooRedo, btnTattooUndo, cutoutToolBarLayout, ivApply,
          layoutTattooUndoRedo);
    }
    // Names the first missing id; getResourceName throws Resources.NotFoundException for an id
    // these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
