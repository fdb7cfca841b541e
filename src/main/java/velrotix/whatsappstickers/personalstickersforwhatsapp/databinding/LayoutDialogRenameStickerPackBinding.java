/*
 * Wraps the layout_dialog_rename_sticker_pack view tree: a CardView root with the etContent edit
 * text and the tvInputLimit, tvNegative, tvPositive and tvTitle text views. Either inflate
 * overload creates the tree and delegates to bind. bind resolves the five children in a fixed
 * order, casts each to its declared type, and throws NullPointerException naming the first id that
 * returns null. A binding is built only when all five views are present.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogRenameStickerPackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final TextView tvInputLimit;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with bind as its one caller, so a binding never holds a null view in any of its five
   * public fields.
   */
  private LayoutDialogRenameStickerPackBinding(@NonNull CardView rootView,
      @NonNull AppCompatEditText etContent, @NonNull TextView tvInputLimit,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvInputLimit = tvInputLimit;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRenameStickerPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRenameStickerPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the inflated root while attachToRoot stays false; the
    // manual addView below attaches the root and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_dialog_rename_sticker_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRenameStickerPackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // Example: with etContent and tvInputLimit present but tvNegative absent, the break leaves id
    // at R.id.tvNegative, tvPositive and tvTitle are never looked up, and the error message names
    // tvNegative.
    missingId: {
      id = R.id.etContent;
      // A view with this id that is not an AppCompatEditText throws ClassCastException here, not
      // the missing-view NullPointerException.
      AppCompatEditText etContent =
          (AppCompatEditText) AdBlockChecker.findChildViewById(id, rootView);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvInputLimit;
      TextView tvInputLimit = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvInputLimit == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView tvNegative = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all five lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when the children were all found.
      return new LayoutDialogRenameStickerPackBinding((CardView) rootView, etContent, tvInputLimit,
          tvNegative, tvPositive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
