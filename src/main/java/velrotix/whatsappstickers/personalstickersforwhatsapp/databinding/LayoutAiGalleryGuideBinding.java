/*
 * Gives typed access to the root and five required child views of the layout_ai_gallery_guide
 * layout, including a RoundImageView and a Space. inflate builds the tree and hands it to bind,
 * which checks the children in a fixed order and either returns the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;

public final class LayoutAiGalleryGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root by cast, not by lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivBubble;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final RoundImageView ivPhoto;

  @NonNull
  public final Space margin;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; bind is the only caller and passes rootView twice, once as the root and once as
   * container.
   */
  private LayoutAiGalleryGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivBubble,
      @NonNull AppCompatImageView ivImage, @NonNull RoundImageView ivPhoto, @NonNull Space margin,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.container = container;
    this.ivBubble = ivBubble;
    this.ivImage = ivImage;
    this.ivPhoto = ivPhoto;
    this.margin = margin;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent layout parameters and is not attached.
   */
  @NonNull
  public static LayoutAiGalleryGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static LayoutAiGalleryGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_gallery_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiGalleryGuideBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a null result breaks out of missingId, this
    // value names the view, e.g. a missing iv_photo after iv_bubble and iv_image succeed.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_bubble;
      AppCompatImageView ivBubble = (AppCompatImageView) AdBlockChecker.findViewById(id, rootView);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) AdBlockChecker.findViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundImageView ivPhoto = (RoundImageView) AdBlockChecker.findViewById(id, rootView);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.margin;
      Space margin = (Space) AdBlockChecker.findViewById(id, rootView);
      if (margin == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutAiGalleryGuideBinding((ConstraintLayout) rootView, container, ivBubble,
          ivImage, ivPhoto, margin, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
