/*
 * Binds layout_dialog_simple_loading: a ConstraintLayout root with a Lottie animation view and a
 * tip text view. The inflate overloads create the tree and delegate to bind, which finds both
 * children by id or throws with the missing id's resource name. getRoot returns the
 * ConstraintLayout the binding was built from.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutDialogSimpleLoadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView progress;

  public final TextView tvTip;

  private LayoutDialogSimpleLoadingBinding(ConstraintLayout rootView,
      LottieAnimationView progress, TextView tvTip) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvTip = tvTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * progress is looked up before tvTip, so when both are missing the error names progress. Unlike
   * the dialog bindings, these ids are camel case (tvTip), so the layout must use exactly that id.
   */
  public static LayoutDialogSimpleLoadingBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) AdBlockChecker.findChildViewById(id, view);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) AdBlockChecker.findChildViewById(id, view);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutDialogSimpleLoadingBinding((ConstraintLayout) view, progress, tvTip);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutDialogSimpleLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogSimpleLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.layout_dialog_simple_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
