/*
 * Gives the WebP editing screen typed, non-null references to the 18 child views of its layout,
 * among them a StickerViewX, a SuperTextureView, a NewImageView and four FrameLayout containers.
 * Control runs from inflate into bind, or straight into bind with a root the caller inflated. bind
 * resolves the children in field order and calls the private constructor only when all were found.
 * A missing child stops the lookups at that point and surfaces as a NullPointerException carrying
 * its resource name, so no partially filled binding is ever returned.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gl.media.opengles.view.SuperTextureView;
import com.gl.media.view.stickerx.StickerViewX;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.NewImageView;
import velrotix.whatsappstickers.personalstickersforwhatsapp.widgets.AppToolBar;

/**
 * Final fields are fixed at construction. The class holds references and exposes the root, and has
 * no other behaviour.
 */
public final class ActivityEditWebpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * Typed as plain View, so bind applies no cast to it and any view class with this ID satisfies
   * the lookup.
   */
  @NonNull
  public final View adPlaceHolder;

  @NonNull
  public final AppToolBar appToolbar;

  @NonNull
  public final ConstraintLayout conTools;

  @NonNull
  public final StickerViewX editSticker;

  @NonNull
  public final FrameLayout fragmentBottomLayout;

  @NonNull
  public final FrameLayout fullScreenFragment;

  /**
   * This is a container separate from fullScreenFragment, with its own ID. bind requires both, so
   * the layout must define both.
   */
  @NonNull
  public final FrameLayout fullScreenFragment0;

  @NonNull
  public final AppCompatImageView ivBarIcon;

  @NonNull
  public final NewImageView ivEditBg;

  @NonNull
  public final AppCompatImageView labNewText;

  @NonNull
  public final LinearLayout layoutSticker;

  @NonNull
  public final FrameLayout layoutText;

  @NonNull
  public final LinearLayout llNetErrorBar;

  @NonNull
  public final TextView tvBarText;

  @NonNull
  public final TextView tvSticker;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final SuperTextureView webpSurfaceView;

  /**
   * The constructor is private, so instances come only from bind, with all 18 references already
   * null-checked.
   */
  private ActivityEditWebpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull View adPlaceHolder, @NonNull AppToolBar appToolbar,
      @NonNull ConstraintLayout conTools, @NonNull StickerViewX editSticker,
      @NonNull FrameLayout fragmentBottomLayout, @NonNull FrameLayout fullScreenFragment,
      @NonNull FrameLayout fullScreenFragment0, @NonNull AppCompatImageView ivBarIcon,
      @NonNull NewImageView ivEditBg, @NonNull AppCompatImageView labNewText,
      @NonNull LinearLayout layoutSticker, @NonNull FrameLayout layoutText,
      @NonNull LinearLayout llNetErrorBar, @NonNull TextView tvBarText, @NonNull TextView tvSticker,
      @NonNull TextView tvText, @NonNull SuperTextureView webpSurfaceView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adPlaceHolder = adPlaceHolder;
    this.appToolbar = appToolbar;
    this.conTools = conTools;
    this.editSticker = editSticker;
    this.fragmentBottomLayout = fragmentBottomLayout;
    this.fullScreenFragment = fullScreenFragment;
    this.fullScreenFragment0 = fullScreenFragment0;
    this.ivBarIcon = ivBarIcon;
    this.ivEditBg = ivEditBg;
    this.labNewText = labNewText;
    this.layoutSticker = layoutSticker;
    this.layoutText = layoutText;
    this.llNetErrorBar = llNetErrorBar;
    this.tvBarText = tvBarText;
    this.tvSticker = tvSticker;
    this.tvText = tvText;
    this.webpSurfaceView = webpSurfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWebpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWebpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params. When attachToParent is true, the root is
    // added to the parent before bind runs, so a missing child throws after attaching.
    View root = inflater.inflate(R.layout.activity_edit_webp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWebpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Example: a layout lacking only webpSurfaceView passes the first 17 checks and breaks at the
    // last, leaving id at R.id.webpSurfaceView.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adPlaceHolder;
      // No cast is applied because the field is a plain View, so only a missing adPlaceHolder can
      // fail this step.
      View adPlaceHolder = AdBlockChecker.findChildViewById(id, rootView);
      if (adPlaceHolder == null) {
        break missingId;
      }

      id = R.id.appToolbar;
      AppToolBar appToolbar = (AppToolBar) AdBlockChecker.findChildViewById(id, rootView);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.con_tools;
      ConstraintLayout conTools = (ConstraintLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (conTools == null) {
        break missingId;
      }

      id = R.id.edit_sticker;
      // StickerViewX comes from the com.gl.media package. The cast requires the layout to declare
      // that class, or a subclass, at edit_sticker.
      StickerViewX editSticker = (StickerViewX) AdBlockChecker.findChildViewById(id, rootView);
      if (editSticker == null) {
        break missingId;
      }

      id = R.id.fragmentBottomLayout;
      FrameLayout fragmentBottomLayout = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (fragmentBottomLayout == null) {
        break missingId;
      }

      id = R.id.fullScreenFragment;
      FrameLayout fullScreenFragment = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.fullScreenFragment0;
      FrameLayout fullScreenFragment0 = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (fullScreenFragment0 == null) {
        break missingId;
      }

      id = R.id.ivBarIcon;
      AppCompatImageView ivBarIcon = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivBarIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit_bg;
      NewImageView ivEditBg = (NewImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivEditBg == null) {
        break missingId;
      }

      id = R.id.labNewText;
      AppCompatImageView labNewText = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (labNewText == null) {
        break missingId;
      }

      id = R.id.layoutSticker;
      LinearLayout layoutSticker = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (layoutSticker == null) {
        break missingId;
      }

      id = R.id.layoutText;
      FrameLayout layoutText = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.llNetErrorBar;
      LinearLayout llNetErrorBar = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (llNetErrorBar == null) {
        break missingId;
      }

      id = R.id.tvBarText;
      TextView tvBarText = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvBarText == null) {
        break missingId;
      }

      id = R.id.tvSticker;
      TextView tvSticker = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvSticker == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.webpSurfaceView;
      // This is the last lookup, so a ClassCastException here means every other child was already
      // found with the right class.
      SuperTextureView webpSurfaceView = (SuperTextureView) AdBlockChecker.findChildViewById(id, rootView);
      if (webpSurfaceView == null) {
        break missingId;
      }

      // The root is cast last, and getRoot returns it typed as ConstraintLayout.
      return new ActivityEditWebpBinding((ConstraintLayout) rootView, adLayout, adPlaceHolder,
          appToolbar, conTools, editSticker, fragmentBottomLayout, fullScreenFragment,
          fullScreenFragment0, ivBarIcon, ivEditBg, labNewText, layoutSticker, layoutText,
          llNetErrorBar, tvBarText, tvSticker, tvText, webpSurfaceView);
    }
    // id holds the first lookup that returned null. getResourceName maps it to a
    // package:type/entry string, for example one ending in id/adLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
