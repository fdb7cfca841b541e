/*
 * Binds the item_rcv_select_album layout, a ConstraintLayout with an arrow image, a cover image
 * and three texts for a hint, a name and a selected photo count. inflate builds and optionally
 * attaches the tree, then bind looks up five ids in a fixed order and either builds the holder or
 * throws for the first missing view. All fields are final and set only in the private constructor,
 * which only bind calls.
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

public final class ItemRcvSelectAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final TextView tvAlbumHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectedPhotoCount;

  private ItemRcvSelectAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivCover,
      @NonNull TextView tvAlbumHint, @NonNull TextView tvName,
      @NonNull TextView tvSelectedPhotoCount) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCover = ivCover;
    this.tvAlbumHint = tvAlbumHint;
    this.tvName = tvName;
    this.tvSelectedPhotoCount = tvSelectedPhotoCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvSelectAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvSelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_select_album, parent, false);
    // The root is added at the default index, so it becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvSelectAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      // The same R.id.ivCover constant names the manage-sticker item's cover view, but here the
      // view is cast to AppCompatImageView instead of RoundImageView.
      id = R.id.ivCover;
      AppCompatImageView ivCover = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_album_hint;
      TextView tvAlbumHint = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvAlbumHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_selected_photo_count;
      TextView tvSelectedPhotoCount = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvSelectedPhotoCount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. The two images share a type and the three
      // texts share a type, so swapping two of them compiles but fills the wrong fields.
      return new ItemRcvSelectAlbumBinding((ConstraintLayout) rootView, ivArrow, ivCover,
          tvAlbumHint, tvName, tvSelectedPhotoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
