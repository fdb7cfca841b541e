/*
 * Wraps the layout_dialog_feedback view tree: a CardView root with the etFeedback edit text and
 * the tvNegative and tvPositive text views. inflate builds the tree and forwards its root to bind.
 * bind looks the three children up in order, casts each to its widget type, and either builds the
 * binding or throws NullPointerException naming the first missing id.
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

public final class LayoutDialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field is typed as AppCompatEditText, so the view in the layout with this id must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etFeedback;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private LayoutDialogFeedbackBinding(@NonNull CardView rootView,
      @NonNull AppCompatEditText etFeedback, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching the root; the branch below
    // attaches it and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.etFeedback;
      // etFeedback is checked first, so when it is absent the message names R.id.etFeedback even
      // if the other two views are also missing.
      AppCompatEditText etFeedback =
          (AppCompatEditText) AdBlockChecker.findChildViewById(id, rootView);
      if (etFeedback == null) {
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

      // Reached only with all three views non-null. The root must be a CardView for this cast to
      // succeed; any other type throws ClassCastException.
      return new LayoutDialogFeedbackBinding((CardView) rootView, etFeedback, tvNegative,
          tvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
