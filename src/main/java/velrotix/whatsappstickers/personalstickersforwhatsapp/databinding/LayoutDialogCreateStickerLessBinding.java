/*
 * Wraps the layout_dialog_create_sticker_less view tree, whose CardView root holds the tvNegative
 * and tvPositive text views. inflate builds the tree and passes its root to bind, which resolves
 * tvNegative and then tvPositive. bind returns a binding holding both, or throws
 * NullPointerException naming the first id it failed to find.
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

public final class LayoutDialogCreateStickerLessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private LayoutDialogCreateStickerLessBinding(@NonNull CardView rootView,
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
  public static LayoutDialogCreateStickerLessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCreateStickerLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets the inflater take layout params from it without attaching;
    // attachment happens in the branch below. That branch throws NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_dialog_create_sticker_less, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCreateStickerLessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // Example: if tvNegative resolves but tvPositive does not, id holds R.id.tvPositive when the
    // break runs, so the message names that resource.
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

      // This line is reached only when both lookups returned non-null views. The cast throws
      // ClassCastException if the given root is not a CardView.
      return new LayoutDialogCreateStickerLessBinding((CardView) rootView, tvNegative, tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
