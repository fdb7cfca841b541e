/*
 * Wraps the layout_dialog_create_sticker_less_no_got_it view tree: a CardView root with a single
 * required tvPositive text view. inflate creates the tree and forwards the root to bind. bind
 * looks tvPositive up once and either builds the binding or throws NullPointerException with that
 * id's resource name.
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

public final class LayoutDialogCreateStickerLessNoGotItBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvPositive;

  private LayoutDialogCreateStickerLessNoGotItBinding(@NonNull CardView rootView,
      @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCreateStickerLessNoGotItBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCreateStickerLessNoGotItBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation; the root is added by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_create_sticker_less_no_got_it, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCreateStickerLessNoGotItBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // With one lookup, a failure can only name R.id.tvPositive, since that is the sole value id
      // ever takes before the break.
      id = R.id.tvPositive;
      TextView tvPositive = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvPositive == null) {
        break missingId;
      }

      // The root is cast to CardView after the lookup succeeds, so a root of another type fails
      // here with ClassCastException instead of the missing-view error.
      return new LayoutDialogCreateStickerLessNoGotItBinding((CardView) rootView, tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
