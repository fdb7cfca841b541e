/*
 * Wraps the item_rcv_select_photo layout: a ConstraintLayout holding four AppCompatImageViews
 * (gif, photo, selected, video), a duration text and an untyped mask view. inflate produces the
 * tree and calls bind, which walks six ids in a fixed order. It stops at the first id that cannot
 * be found and throws with its name; otherwise it returns a holder whose root and six child fields
 * are all non-null.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemRcvSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View viewMask;

  /**
   * Four parameters share the AppCompatImageView type, so the compiler cannot catch a mix-up among
   * ivGif, ivPhoto, ivSelected and ivVideo, and the order here must match the call in bind.
   */
  private ItemRcvSelectPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGif, @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatImageView ivSelected, @NonNull AppCompatImageView ivVideo,
      @NonNull TextView tvDuration, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.ivPhoto = ivPhoto;
    this.ivSelected = ivSelected;
    this.ivVideo = ivVideo;
    this.tvDuration = tvDuration;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvSelectPhotoBinding bind(@NonNull View rootView) {
    int id;
    // For example, with iv_gif, iv_photo and iv_selected present but iv_video absent, the break
    // leaves id at R.id.iv_video, and tv_duration and view_mask are never checked.
    missingId: {
      id = R.id.iv_gif;
      AppCompatImageView ivGif = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatImageView ivVideo = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvDuration == null) {
        break missingId;
      }

      // view_mask is fetched as a plain View, so the only failure possible at this step is a
      // missing id.
      id = R.id.view_mask;
      View viewMask = AdBlockChecker.findChildViewById(id, rootView);
      if (viewMask == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all the lookups, so a wrong root type is reported
      // only once every child has been found.
      return new ItemRcvSelectPhotoBinding((ConstraintLayout) rootView, ivGif, ivPhoto, ivSelected,
          ivVideo, tvDuration, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
