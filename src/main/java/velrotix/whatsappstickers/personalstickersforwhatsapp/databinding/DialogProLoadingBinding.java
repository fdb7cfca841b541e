/*
 * Binds the dialog_pro_loading layout: a LottieAnimationView and a TextView under a
 * ConstraintLayout root. inflate builds the tree, may add it to a parent, and passes it to bind.
 * bind finds both children by id and throws a NullPointerException naming the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class DialogProLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id progress but cast to LottieAnimationView. A tree whose progress view is
   * a plain ProgressBar throws ClassCastException in bind.
   */
  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final TextView tvDesc;

  private DialogProLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView progress, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent is needed below when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pro_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only two lookups; a break leaves id at the one that failed.
    missingId: {
      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) AdBlockChecker.findChildViewById(id, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a ConstraintLayout.
      return new DialogProLoadingBinding((ConstraintLayout) rootView, progress, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
