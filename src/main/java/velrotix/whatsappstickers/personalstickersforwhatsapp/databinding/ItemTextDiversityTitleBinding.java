/*
 * Gives typed access to the title TextView and the two plain views vBg and vNew of the
 * item_text_diversity_title layout. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds the three children in order and returns a binding only when all are found;
 * otherwise it throws with the resource name of the first one that is absent.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemTextDiversityTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vNew;

  private ItemTextDiversityTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull View vBg, @NonNull View vNew) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vNew = vNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextDiversityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it. The
   * inflater itself is never asked to attach, so it returns the layout root and not the parent.
   */
  @NonNull
  public static ItemTextDiversityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_diversity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextDiversityTitleBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      // vBg and vNew are kept as plain View, so no cast is made and any view type with these ids
      // is accepted.
      View vBg = AdBlockChecker.findChildViewById(id, rootView);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vNew;
      View vNew = AdBlockChecker.findChildViewById(id, rootView);
      if (vNew == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTextDiversityTitleBinding((ConstraintLayout) rootView, tvTitle, vBg, vNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
