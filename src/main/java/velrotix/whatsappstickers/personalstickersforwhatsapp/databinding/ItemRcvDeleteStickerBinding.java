/*
 * Holds the views of the item_rcv_delete_sticker layout: a ConstraintLayout root, a photo image, a
 * selection image and a plain View under the id view_mask. inflate builds the tree, optionally
 * adds it to a parent and hands it to bind. bind checks the three ids in the order photo,
 * selected, mask, and returns an instance only when all of them resolve.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemRcvDeleteStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivSelected;

  /**
   * Typed as a plain View because bind stores the lookup result without a cast, so any widget type
   * under view_mask fits.
   */
  @NonNull
  public final View viewMask;

  private ItemRcvDeleteStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPhoto, @NonNull AppCompatImageView ivSelected,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivSelected = ivSelected;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvDeleteStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvDeleteStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_delete_sticker, parent, false);
    // addView puts the root at the end of the parent's children, and a view that already has a
    // parent cannot be added again, so callers that pass true must not add the root themselves.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvDeleteStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.view_mask;
      // Unlike the two image lookups, no cast is applied here, so only a missing view, not a wrong
      // type, makes this step fail.
      View viewMask = AdBlockChecker.findChildViewById(id, rootView);
      if (viewMask == null) {
        break missingId;
      }

      return new ItemRcvDeleteStickerBinding((ConstraintLayout) rootView, ivPhoto, ivSelected,
          viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
