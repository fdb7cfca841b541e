/*
 * Holds the views of the item_rcv_select_sticker_album layout: an arrow image, a gallery image and
 * a title text on a ConstraintLayout root. bind resolves iv_arrow, iv_gallery and tv_title in that
 * order. inflate is a thin wrapper that builds the tree and optionally attaches it before calling
 * bind.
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

public final class ItemRcvSelectStickerAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivGallery;

  @NonNull
  public final TextView tvTitle;

  private ItemRcvSelectStickerAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivGallery,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivGallery = ivGallery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvSelectStickerAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root element's layout_width and layout_height
    // into layout params, so those apply only after the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvSelectStickerAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_select_sticker_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvSelectStickerAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that the shared throw below can name whichever view
      // was not found.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      AppCompatImageView ivGallery = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The two image views share a type, so swapping ivArrow and ivGallery here would still
      // compile.
      return new ItemRcvSelectStickerAlbumBinding((ConstraintLayout) rootView, ivArrow, ivGallery,
          tvTitle);
    }
    // A missing view surfaces as a NullPointerException, so callers that catch failures from bind
    // must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
