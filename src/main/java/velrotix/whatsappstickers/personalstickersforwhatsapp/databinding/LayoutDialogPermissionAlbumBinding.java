/*
 * Wraps the layout_dialog_permission_album view tree, a CardView root containing the tvNegative
 * and tvPositive text views. inflate builds the tree and passes its root to bind. bind resolves
 * both children in order and returns the binding, or throws NullPointerException naming whichever
 * id it reached first without a view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogPermissionAlbumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private LayoutDialogPermissionAlbumBinding(@NonNull CardView rootView,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPermissionAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPermissionAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attachment is done by hand below, where a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_permission_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPermissionAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // If tvNegative is missing, the block exits before tvPositive is looked up, so only the first
    // absent view is ever reported.
    missingId: {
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

      // Reached only once both lookups succeed. The root is cast to CardView here, which throws
      // ClassCastException for any other root type.
      return new LayoutDialogPermissionAlbumBinding((CardView) rootView, tvNegative, tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
