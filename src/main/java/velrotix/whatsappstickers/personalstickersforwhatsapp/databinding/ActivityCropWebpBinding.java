/*
 * Holds the crop screen's seven child views once its layout is inflated, among them an AppToolBar,
 * a SuperTextureView, a CropOverlayView, a ToolShapeView, a NewImageView and a ScrollCropView.
 * Both inflate overloads inflate the layout and pass the root to bind. bind checks the children in
 * field order and calls the private constructor only after all have been found. Otherwise it
 * throws with the name of the first missing ID.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gl.media.opengles.view.SuperTextureView;

import velrotix.whatsappstickers.animsticker.ui.widget.CropOverlayView;
import velrotix.whatsappstickers.animsticker.ui.widget.slider.ScrollCropView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.NewImageView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.widgets.AppToolBar;
import velrotix.whatsappstickers.personalstickersforwhatsapp.widgets.ToolShapeView;

public final class ActivityCropWebpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolBar appToolbar;

  @NonNull
  public final ConstraintLayout conConfig;

  @NonNull
  public final SuperTextureView cropGlView;

  @NonNull
  public final CropOverlayView cropOverlayView;

  @NonNull
  public final ToolShapeView filterView;

  @NonNull
  public final NewImageView ivEditBg;

  @NonNull
  public final ScrollCropView rangeDoubleSliderView;

  /**
   * The constructor is private, so every instance comes from bind with all seven children already
   * confirmed non-null.
   */
  private ActivityCropWebpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolBar appToolbar, @NonNull ConstraintLayout conConfig,
      @NonNull SuperTextureView cropGlView, @NonNull CropOverlayView cropOverlayView,
      @NonNull ToolShapeView filterView, @NonNull NewImageView ivEditBg,
      @NonNull ScrollCropView rangeDoubleSliderView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.conConfig = conConfig;
    this.cropGlView = cropGlView;
    this.cropOverlayView = cropOverlayView;
    this.filterView = filterView;
    this.ivEditBg = ivEditBg;
    this.rangeDoubleSliderView = rangeDoubleSliderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropWebpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropWebpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. Attaching is done explicitly
    // below, and only when requested.
    View root = inflater.inflate(R.layout.activity_crop_webp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropWebpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Example: if appToolbar and con_config resolve but crop_gl_view does not, the break leaves id
    // at R.id.crop_gl_view, and the remaining four lookups never run.
    missingId: {
      id = R.id.appToolbar;
      // Custom widgets are cast directly, so the layout must declare each ID with exactly this
      // class or a subclass. Otherwise a ClassCastException escapes before the missing-view check.
      AppToolBar appToolbar = (AppToolBar) AdBlockChecker.findChildViewById(id, rootView);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.con_config;
      ConstraintLayout conConfig = (ConstraintLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (conConfig == null) {
        break missingId;
      }

      id = R.id.crop_gl_view;
      SuperTextureView cropGlView = (SuperTextureView) AdBlockChecker.findChildViewById(id, rootView);
      if (cropGlView == null) {
        break missingId;
      }

      id = R.id.crop_overlay_view;
      CropOverlayView cropOverlayView = (CropOverlayView) AdBlockChecker.findChildViewById(id, rootView);
      if (cropOverlayView == null) {
        break missingId;
      }

      id = R.id.filterView;
      ToolShapeView filterView = (ToolShapeView) AdBlockChecker.findChildViewById(id, rootView);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.iv_edit_bg;
      NewImageView ivEditBg = (NewImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivEditBg == null) {
        break missingId;
      }

      id = R.id.range_double_slider_view;
      ScrollCropView rangeDoubleSliderView = (ScrollCropView) AdBlockChecker.findChildViewById(id, rootView);
      if (rangeDoubleSliderView == null) {
        break missingId;
      }

      // The root is cast last, so it must be a ConstraintLayout to match getRoot's return type.
      return new ActivityCropWebpBinding((ConstraintLayout) rootView, appToolbar, conConfig,
          cropGlView, cropOverlayView, filterView, ivEditBg, rangeDoubleSliderView);
    }
    // This runs only after a break, with id holding the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
