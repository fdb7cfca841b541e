/*
 * Binds launch_guide_1 to a bottom LinearLayout, a Lottie animation view, and description and
 * title TextViews. bind finds them in that order under the given root and returns a binding only
 * when all four are found. The inflate overloads inflate the layout without letting the inflater
 * attach it and pass the root to bind. Lookups go through views.AdBlockChecker.findChildViewById,
 * and bind treats a null result as a missing view.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import views.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LaunchGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LaunchGuide1Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.lottieView = lottieView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null for addView. The inflater is told not
   * to attach so that it returns the layout root and not the parent.
   */
  @NonNull
  public static LaunchGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.launch_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchGuide1Binding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // For example, if llBottom and lottieView are found but tvDesc is not, id holds R.id.tvDesc at
    // the break, so the error names it and tvTitle is never searched.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = (LottieAnimationView) AdBlockChecker.findChildViewById(id, rootView);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if launch_guide_1 does not have a
      // ConstraintLayout root.
      return new LaunchGuide1Binding((ConstraintLayout) rootView, llBottom, lottieView, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
