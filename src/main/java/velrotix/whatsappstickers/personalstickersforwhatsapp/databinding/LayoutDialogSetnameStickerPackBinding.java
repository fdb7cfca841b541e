/*
 * Binds the view tree of layout_dialog_setname_sticker_pack: a CardView holding an
 * AppCompatEditText and four text views (input limit, negative, positive, title). Both inflate
 * overloads inflate the layout unattached, optionally add it to the parent and finish in bind.
 * bind either returns a fully populated binding or throws, naming the missing view. Nothing in the
 * binding changes after construction.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutDialogSetnameStickerPackBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatEditText etContent;

  public final TextView tvInputLimit;

  public final TextView tvNegative;

  public final TextView tvPositive;

  public final TextView tvTitle;

  private LayoutDialogSetnameStickerPackBinding(CardView rootView, AppCompatEditText etContent,
      TextView tvInputLimit, TextView tvNegative, TextView tvPositive, TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvInputLimit = tvInputLimit;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Five children are resolved in the order et_content, tv_input_limit, tv_negative, tv_positive,
   * tv_title, and the first null result breaks out with id still set to that view's id. For
   * example, a layout lacking tv_negative stops at the third check, and the message names
   * tv_negative even if tv_title is also missing.
   */
  public static LayoutDialogSetnameStickerPackBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = (AppCompatEditText) AdBlockChecker.findChildViewById(id, view);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_input_limit;
      TextView tvInputLimit = (TextView) AdBlockChecker.findChildViewById(id, view);
      if (tvInputLimit == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = (TextView) AdBlockChecker.findChildViewById(id, view);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = (TextView) AdBlockChecker.findChildViewById(id, view);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(id, view);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDialogSetnameStickerPackBinding((CardView) view, etContent, tvInputLimit,
          tvNegative, tvPositive, tvTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root gets no layout
   * parameters from a parent.
   */
  public static LayoutDialogSetnameStickerPackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogSetnameStickerPackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_setname_sticker_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
