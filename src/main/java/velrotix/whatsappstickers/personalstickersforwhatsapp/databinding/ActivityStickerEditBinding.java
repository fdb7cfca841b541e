/*
 * Holds typed references to the views of the activity_sticker_edit layout, so callers never look
 * them up by id themselves. Both inflate overloads inflate the layout and then call bind; a caller
 * that already has an inflated root can call bind directly. bind looks up each of the 33 child
 * views in a fixed order and stops at the first one not found, throwing with that id's resource
 * name. Only when every lookup succeeds does it call the private constructor, which stores the
 * views in final fields. The root must be a ConstraintLayout, and the progress bar child is
 * wrapped in its own nested binding instead of being stored as a plain view.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.crop.CropImageView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.AnimCircleView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CutoutEditorView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.ItemView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.NewFeatureHintView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.NewImageView;

/**
 * Instances come only from bind, because the constructor is private, and no field is reassigned
 * after construction, so each field keeps pointing at the same view for as long as the binding is
 * held.
 */
public final class ActivityStickerEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root view to that type before constructing the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AnimCircleView circleView;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final CutoutEditorView cutoutEditorView;

  @NonNull
  public final FrameLayout fragmentBottomLayout;

  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final FrameLayout fullScreenFragment0;

  @NonNull
  public final FrameLayout hintLayout;

  @NonNull
  public final ItemView itemView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBarIcon;

  @NonNull
  public final NewImageView ivBg;

  @NonNull
  public final AppCompatImageView ivReset;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatImageView ivStickerPreview;

  @NonNull
  public final AppCompatImageView labNewCutout;

  @NonNull
  public final AppCompatImageView labNewText;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCrop;

  @NonNull
  public final FrameLayout layoutCutout;

  @NonNull
  public final LinearLayout layoutSticker;

  @NonNull
  public final FrameLayout layoutText;

  @NonNull
  public final LinearLayout llBar;

  /**
   * A nested binding built from the progressbar_layout child, so that layout's inner views are
   * reached through this object and not through extra lookups in this class.
   */
  @NonNull
  public final IndeterminateProgressDialogBinding progressbarLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvBarText;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvCutout;

  @NonNull
  public final TextView tvSticker;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Required like every other field: bind looks it up as a NewFeatureHintView and throws if the
   * layout lacks it.
   */
  @NonNull
  public final NewFeatureHintView viewStubReshapeHint;

  /**
   * Parameter order matches the field order and the lookup order in bind. Many parameters share a
   * type (several TextViews, AppCompatImageViews and FrameLayouts), so swapping two of the same
   * type would still compile but would bind the wrong views.
   */
  private ActivityStickerEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull AnimCircleView circleView,
      @NonNull CropImageView cropView, @NonNull CutoutEditorView cutoutEditorView,
      @NonNull FrameLayout fragmentBottomLayout, @NonNull FrameLayout fullScreenFragment,
      @NonNull FrameLayout fullScreenFragment0, @NonNull FrameLayout hintLayout,
      @NonNull ItemView itemView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBarIcon, @NonNull NewImageView ivBg,
      @NonNull AppCompatImageView ivReset, @NonNull AppCompatImageView ivSelected,
      @NonNull AppCompatImageView ivStickerPreview, @NonNull AppCompatImageView labNewCutout,
      @NonNull AppCompatImageView labNewText, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout layoutCrop, @NonNull FrameLayout layoutCutout,
      @NonNull LinearLayout layoutSticker, @NonNull FrameLayout layoutText,
      @NonNull LinearLayout llBar, @NonNull IndeterminateProgressDialogBinding progressbarLayout,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvBarText, @NonNull TextView tvCreate,
      @NonNull TextView tvCrop, @NonNull TextView tvCutout, @NonNull TextView tvSticker,
      @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull NewFeatureHintView viewStubReshapeHint) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.circleView = circleView;
    this.cropView = cropView;
    this.cutoutEditorView = cutoutEditorView;
    this.fragmentBottomLayout = fragmentBottomLayout;
    this.fullScreenFragment = fullScreenFragment;
    this.fullScreenFragment0 = fullScreenFragment0;
    this.hintLayout = hintLayout;
    this.itemView = itemView;
    this.ivBack = ivBack;
    this.ivBarIcon = ivBarIcon;
    this.ivBg = ivBg;
    this.ivReset = ivReset;
    this.ivSelected = ivSelected;
    this.ivStickerPreview = ivStickerPreview;
    this.labNewCutout = labNewCutout;
    this.labNewText = labNewText;
    this.layoutBottom = layoutBottom;
    this.layoutCrop = layoutCrop;
    this.layoutCutout = layoutCutout;
    this.layoutSticker = layoutSticker;
    this.layoutText = layoutText;
    this.llBar = llBar;
    this.progressbarLayout = progressbarLayout;
    this.toolbar = toolbar;
    this.tvBarText = tvBarText;
    this.tvCreate = tvCreate;
    this.tvCrop = tvCrop;
    this.tvCutout = tvCutout;
    this.tvSticker = tvSticker;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewStubReshapeHint = viewStubReshapeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, which for inflate is the freshly inflated layout
    // root and never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityStickerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left detached, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets LayoutInflater build
    // layout params from the parent yet return the inflated root. With true it would return the
    // parent, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.activity_sticker_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null. The view
    // is added before bind runs, so a missing child still throws after the root is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerEditBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    // The labeled block is the single failure exit. Any break jumps past the return to the
    // message-building code after the block, and that code is reached only through a break.
    missingId: {
      id = R.id.ad_layout;
      // Each lookup is limited to rootView's subtree, and a null result ends the search at once,
      // leaving later ids unchecked. Example: if crop_view is absent, id still holds
      // R.id.crop_view when the break fires, and the views after it are never searched.
      LinearLayout adLayout = AdBlockChecker.findChildViewById(R.id.ad_layout, rootView);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.circle_view;
      AnimCircleView circleView = AdBlockChecker.findChildViewById(R.id.circle_view, rootView);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.crop_view;
      CropImageView cropView = AdBlockChecker.findChildViewById(R.id.crop_view, rootView);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.cutout_editor_view;
      CutoutEditorView cutoutEditorView = AdBlockChecker.findChildViewById(R.id.cutout_editor_view, rootView);
      if (cutoutEditorView == null) {
        break missingId;
      }

      id = R.id.fragment_bottom_layout;
      FrameLayout fragmentBottomLayout = AdBlockChecker.findChildViewById(R.id.fragment_bottom_layout, rootView);
      if (fragmentBottomLayout == null) {
        break missingId;
      }

      id = R.id.full_screen_fragment;
      FrameLayout fullScreenFragment = AdBlockChecker.findChildViewById(R.id.full_screen_fragment, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.full_screen_fragment0;
      FrameLayout fullScreenFragment0 = AdBlockChecker.findChildViewById(R.id.full_screen_fragment0, rootView);
      if (fullScreenFragment0 == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      FrameLayout hintLayout = AdBlockChecker.findChildViewById(R.id.hint_layout, rootView);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.item_view;
      // Typed as the edit package's ItemView widget; the lookup follows the same null check and
      // break as the views around it.
      ItemView itemView = AdBlockChecker.findChildViewById(R.id.item_view, rootView);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = AdBlockChecker.findChildViewById(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bar_icon;
      AppCompatImageView ivBarIcon = AdBlockChecker.findChildViewById(R.id.iv_bar_icon, rootView);
      if (ivBarIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      NewImageView ivBg = AdBlockChecker.findChildViewById(R.id.iv_bg, rootView);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      AppCompatImageView ivReset = AdBlockChecker.findChildViewById(R.id.iv_reset, rootView);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = AdBlockChecker.findChildViewById(R.id.iv_selected, rootView);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_sticker_preview;
      AppCompatImageView ivStickerPreview = AdBlockChecker.findChildViewById(R.id.iv_sticker_preview, rootView);
      if (ivStickerPreview == null) {
        break missingId;
      }

      id = R.id.lab_new_cutout;
      AppCompatImageView labNewCutout = AdBlockChecker.findChildViewById(R.id.lab_new_cutout, rootView);
      if (labNewCutout == null) {
        break missingId;
      }

      id = R.id.lab_new_text;
      AppCompatImageView labNewText = AdBlockChecker.findChildViewById(R.id.lab_new_text, rootView);
      if (labNewText == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = AdBlockChecker.findChildViewById(R.id.layout_bottom, rootView);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_crop;
      LinearLayout layoutCrop = AdBlockChecker.findChildViewById(R.id.layout_crop, rootView);
      if (layoutCrop == null) {
        break missingId;
      }

      id = R.id.layout_cutout;
      FrameLayout layoutCutout = AdBlockChecker.findChildViewById(R.id.layout_cutout, rootView);
      if (layoutCutout == null) {
        break missingId;
      }

      id = R.id.layout_sticker;
      LinearLayout layoutSticker = AdBlockChecker.findChildViewById(R.id.layout_sticker, rootView);
      if (layoutSticker == null) {
        break missingId;
      }

      id = R.id.layout_text;
      FrameLayout layoutText = AdBlockChecker.findChildViewById(R.id.layout_text, rootView);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = AdBlockChecker.findChildViewById(R.id.ll_bar, rootView);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.progressbar_layout;
      // Looked up as a plain View because here only its presence is checked; typed access to its
      // contents comes from the nested binding built next.
      View progressbarView = AdBlockChecker.findChildViewById(R.id.progressbar_layout, rootView);
      if (progressbarView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is reached only with a view
      // that exists.
      IndeterminateProgressDialogBinding progressbarLayout = IndeterminateProgressDialogBinding.bind(progressbarView);

      id = R.id.toolbar;
      RelativeLayout toolbar = AdBlockChecker.findChildViewById(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bar_text;
      TextView tvBarText = AdBlockChecker.findChildViewById(R.id.tv_bar_text, rootView);
      if (tvBarText == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = AdBlockChecker.findChildViewById(R.id.tv_create, rootView);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = AdBlockChecker.findChildViewById(R.id.tv_crop, rootView);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_cutout;
      TextView tvCutout = AdBlockChecker.findChildViewById(R.id.tv_cutout, rootView);
      if (tvCutout == null) {
        break missingId;
      }

      id = R.id.tv_sticker;
      TextView tvSticker = AdBlockChecker.findChildViewById(R.id.tv_sticker, rootView);
      if (tvSticker == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = AdBlockChecker.findChildViewById(R.id.tv_text, rootView);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = AdBlockChecker.findChildViewById(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_stub_reshape_hint;
      // Last lookup in the chain; passing it means all 33 required children were found.
      NewFeatureHintView viewStubReshapeHint = AdBlockChecker.findChildViewById(R.id.view_stub_reshape_hint, rootView);
      if (viewStubReshapeHint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException here even though all
      // children were found.
      return new ActivityStickerEditBinding((ConstraintLayout) rootView, adLayout, circleView,
          cropView, cutoutEditorView, fragmentBottomLayout, fullScreenFragment,
          fullScreenFragment0, hintLayout, itemView, ivBack, ivBarIcon, ivBg, ivReset, ivSelected,
          ivStickerPreview, labNewCutout, labNewText, layoutBottom, layoutCrop, layoutCutout,
          layoutSticker, layoutText, llBar, progressbarLayout, toolbar, tvBarText, tvCreate,
          tvCrop, tvCutout, tvSticker, tvText, tvTitle, viewStubReshapeHint);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows something like package:id/crop_view in place of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here when the binding is created, not later
    // through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
