/*
 * Binds layout_dialog_whatsapp_uninstall: a CardView containing negative and positive text views.
 * It follows the same inflate and bind flow as the other dialog bindings. The layout is inflated
 * unattached and optionally added to the parent; bind then checks every child and throws on the
 * first one it cannot find.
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

public final class LayoutDialogWhatsappUninstallBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView tvNegative;

  public final TextView tvPositive;

  private LayoutDialogWhatsappUninstallBinding(CardView rootView, TextView tvNegative,
      TextView tvPositive) {
    this.rootView = rootView;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Both children are required. A null from either lookup leaves the labelled block with id set to
   * that child, and getResourceName turns that id into the text of the NullPointerException.
   */
  public static LayoutDialogWhatsappUninstallBinding bind(View view) {
    int id;
    missingId: {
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

      return new LayoutDialogWhatsappUninstallBinding((CardView) view, tvNegative, tvPositive);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Delegates with a null parent and no attachment, so the caller must add getRoot() to a
   * container itself.
   */
  public static LayoutDialogWhatsappUninstallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogWhatsappUninstallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_whatsapp_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
