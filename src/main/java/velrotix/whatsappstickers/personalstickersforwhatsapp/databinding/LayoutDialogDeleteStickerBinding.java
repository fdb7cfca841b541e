/*
 * Wraps the layout_dialog_delete_sticker view tree, a CardView root holding the tvContent,
 * tvNegative and tvPositive text views. inflate creates the tree and passes its root to bind. bind
 * resolves the three children in order and returns a binding holding them, or throws
 * NullPointerException with the resource name of the first child it could not find.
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

public final class LayoutDialogDeleteStickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  /**
   * Only bind calls this, after all three views have passed their null checks, so the public
   * fields can be used without null checks.
   */
  private LayoutDialogDeleteStickerBinding(@NonNull CardView rootView, @NonNull TextView tvContent,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDeleteStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDeleteStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params while attachToRoot stays false; attaching is done
    // below, and a null parent there throws NullPointerException when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_delete_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDeleteStickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // The checks run tvContent, then tvNegative, then tvPositive, so if more than one is absent,
    // the earliest in that order is the one reported.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvContent == null) {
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

      // Reached only after all three lookups succeed. The cast requires the root to be a CardView,
      // otherwise it throws ClassCastException.
      return new LayoutDialogDeleteStickerBinding((CardView) rootView, tvContent, tvNegative,
          tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
