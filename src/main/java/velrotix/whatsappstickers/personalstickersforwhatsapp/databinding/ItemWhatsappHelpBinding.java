/*
 * Binds item_whatsapp_help to two image views and a title TextView, which bind finds in the order
 * ivImage, ivNumber, tvTitle. The inflate overloads inflate the layout, attach it to the given
 * parent if asked, and pass its root to bind. bind throws with the resource name of the first
 * child it cannot find.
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

public final class ItemWhatsappHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemWhatsappHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivNumber = ivNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatsappHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it. Passing
   * attach false to the inflater makes it return the layout root, which is what bind expects.
   */
  @NonNull
  public static ItemWhatsappHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_whatsapp_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsappHelpBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      // For example, if iv_image is present but iv_number is absent, id still holds R.id.iv_number
      // at the break. The message then ends with that resource's name, and tvTitle is never looked
      // up.
      id = R.id.iv_number;
      AppCompatImageView ivNumber = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root and children are cast to fixed types, so a layout that uses other types throws
      // ClassCastException here or above.
      return new ItemWhatsappHelpBinding((ConstraintLayout) rootView, ivImage, ivNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
