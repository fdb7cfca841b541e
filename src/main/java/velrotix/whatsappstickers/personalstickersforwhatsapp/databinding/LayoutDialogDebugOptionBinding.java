/*
 * Wraps the layout_dialog_debug_option view tree: a CardView root with the scIsDebug SwitchCompat
 * and the tvDebugAd, tvDebugLanguage and tvShowLog text views. inflate builds the tree and passes
 * its root to bind. bind resolves the four children in declaration order, casts each one, and
 * stops at the first null with a NullPointerException that names that id. A binding exists only
 * when all four were found.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogDebugOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SwitchCompat scIsDebug;

  @NonNull
  public final TextView tvDebugAd;

  @NonNull
  public final TextView tvDebugLanguage;

  @NonNull
  public final TextView tvShowLog;

  /**
   * Private, so instances come only from bind, which checks all four views for null before getting
   * here.
   */
  private LayoutDialogDebugOptionBinding(@NonNull CardView rootView,
      @NonNull SwitchCompat scIsDebug, @NonNull TextView tvDebugAd,
      @NonNull TextView tvDebugLanguage, @NonNull TextView tvShowLog) {
    this.rootView = rootView;
    this.scIsDebug = scIsDebug;
    this.tvDebugAd = tvDebugAd;
    this.tvDebugLanguage = tvDebugLanguage;
    this.tvShowLog = tvShowLog;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDebugOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDebugOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater for layout params only; the manual addView below attaches
    // the root and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_debug_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDebugOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // Example: if scIsDebug and tvDebugAd resolve but tvDebugLanguage does not, the break leaves
    // id at R.id.tvDebugLanguage, tvShowLog is never looked up, and the error names
    // tvDebugLanguage.
    missingId: {
      id = R.id.scIsDebug;
      // If a view with this id exists but is not a SwitchCompat, the cast throws
      // ClassCastException here instead of producing the missing-view error.
      SwitchCompat scIsDebug = (SwitchCompat) AdBlockChecker.findChildViewById(id, rootView);
      if (scIsDebug == null) {
        break missingId;
      }

      id = R.id.tvDebugAd;
      TextView tvDebugAd = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvDebugAd == null) {
        break missingId;
      }

      id = R.id.tvDebugLanguage;
      TextView tvDebugLanguage = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvDebugLanguage == null) {
        break missingId;
      }

      id = R.id.tvShowLog;
      TextView tvShowLog = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvShowLog == null) {
        break missingId;
      }

      // The root's cast to CardView comes after all lookups, so a root of another type fails with
      // ClassCastException only once the children have been found.
      return new LayoutDialogDebugOptionBinding((CardView) rootView, scIsDebug, tvDebugAd,
          tvDebugLanguage, tvShowLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
