/*
 * Gives typed access to the views of the layout_create_ai_sticker_card layout, which is the
 * resource this class inflates: a ConstraintLayout root, an AppCompatImageView, a CardView held in
 * lavImage, and four TextViews, all required. inflate builds the tree and hands it to bind, which
 * resolves the six children by ID and either returns the binding or throws naming the first one it
 * could not find.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutCreateZaltaVikCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Declared as CardView, so the view with ID lav_image must be a CardView or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CardView lavImage;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTry;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private LayoutCreateZaltaVikCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull CardView lavImage, @NonNull TextView tvAdd,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.lavImage = lavImage;
    this.tvAdd = tvAdd;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateZaltaVikCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation; the root is added to parent afterwards when
   * attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static LayoutCreateZaltaVikCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_ai_sticker_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateZaltaVikCardBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break out of missingId leaves the failing ID; if iv_bg
    // and lav_image are found but tv_add is not, the message names tv_add.
    int id;
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = (AppCompatImageView) AdBlockChecker.findViewById(id, rootView);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lav_image;
      CardView lavImage = (CardView) AdBlockChecker.findViewById(id, rootView);
      if (lavImage == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvTry == null) {
        break missingId;
      }

      return new LayoutCreateZaltaVikCardBinding((ConstraintLayout) rootView, ivBg, lavImage,
          tvAdd, tvDesc, tvTitle, tvTry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
