/*
 * Binds the views of the layout_dialog_select_sticker_exit layout: a CardView root that holds a
 * content text view and negative and positive text views. The inflate overloads build the view
 * tree and pass it to bind. bind resolves each child by id and constructs the binding only when
 * every one is found; otherwise it throws. The fields are final and set once in the private
 * constructor, so a binding always refers to the same views.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutDialogSelectStickerExitBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView tvContent;

  public final TextView tvNegative;

  public final TextView tvPositive;

  private LayoutDialogSelectStickerExitBinding(CardView rootView, TextView tvContent,
      TextView tvNegative, TextView tvPositive) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order, and id keeps the last id tried, so leaving the labelled block
   * reports the first missing child. If tv_content and tv_positive were both absent, only
   * tv_content is named. The root is cast to CardView only after all three lookups succeed.
   */
  public static LayoutDialogSelectStickerExitBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = (TextView) AdBlockChecker.findChildViewById(id, view);
      if (tvContent == null) {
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

      return new LayoutDialogSelectStickerExitBinding((CardView) view, tvContent, tvNegative,
          tvPositive);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutDialogSelectStickerExitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogSelectStickerExitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters, and attaching is done by
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_select_sticker_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
