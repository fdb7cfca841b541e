/*
 * Gives typed access to the item_rcv_manage_sticker layout: a ConstraintLayout root with a
 * RoundImageView under the id ivCover and a CardView under lav_image. inflate makes the tree and
 * forwards it to bind. bind resolves both ids in that order, casts each to its declared type and
 * throws when one is absent, so a returned holder always has both views.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;

public final class ItemRcvManageStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final CardView lavImage;

  private ItemRcvManageStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivCover, @NonNull CardView lavImage) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.lavImage = lavImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvManageStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvManageStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_manage_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvManageStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is spelled ivCover in camel case, unlike lav_image below, and must match the
      // layout exactly.
      id = R.id.ivCover;
      RoundImageView ivCover = (RoundImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lav_image;
      // A view found under lav_image that is not a CardView throws ClassCastException here instead
      // of taking the missing-id path.
      CardView lavImage = (CardView) AdBlockChecker.findChildViewById(id, rootView);
      if (lavImage == null) {
        break missingId;
      }

      return new ItemRcvManageStickerBinding((ConstraintLayout) rootView, ivCover, lavImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
