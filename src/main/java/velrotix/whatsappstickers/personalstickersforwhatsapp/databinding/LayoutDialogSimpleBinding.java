/*
 * Binds layout_dialog_simple, whose CardView root holds a content text view and negative and
 * positive text views. Inflation goes through the three-argument inflate and then bind, which
 * checks every required child and constructs the binding only if all of them exist. The children
 * and their lookup order match the select-sticker-exit dialog binding.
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

public final class LayoutDialogSimpleBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView tvContent;

  public final TextView tvNegative;

  public final TextView tvPositive;

  private LayoutDialogSimpleBinding(CardView rootView, TextView tvContent, TextView tvNegative,
      TextView tvPositive) {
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
   * The labelled block stands in for early returns: each null lookup breaks out with id pointing
   * at the missing view, and the code after the block turns that id into a NullPointerException.
   * The success path leaves by return, so the throw is reached only when a view is missing.
   */
  public static LayoutDialogSimpleBinding bind(View view) {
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

      return new LayoutDialogSimpleBinding((CardView) view, tvContent, tvNegative, tvPositive);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutDialogSimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Because the layout is inflated with attachToRoot false and added by hand, the returned root
    // is the layout's own root, which bind can cast to CardView.
    View root = inflater.inflate(R.layout.layout_dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
