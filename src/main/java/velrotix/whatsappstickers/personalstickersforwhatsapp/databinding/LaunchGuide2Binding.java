/*
 * Binds launch_guide_2 to a bottom LinearLayout, a Lottie animation view, and description and
 * title TextViews. The inflate overloads inflate the layout, attach it by hand when asked, and
 * pass the root to bind. bind looks up the four children in order through
 * views.AdBlockChecker.findChildViewById and throws with the resource name of the first one that
 * is not found. The binding's fields are final, so they keep the views found at bind time.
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

public final class LaunchGuide2Binding implements ViewBinding {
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

  private LaunchGuide2Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBottom,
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
  public static LaunchGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent set to true fails at addView. The inflater is not
   * asked to attach, because it would then return the parent instead of the layout root that bind
   * needs.
   */
  @NonNull
  public static LaunchGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.launch_guide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchGuide2Binding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // For example, if only llBottom is missing, the break comes at the first check with id set to
    // R.id.llBottom, and none of the later children are looked up.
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

      // This throws ClassCastException if the root of launch_guide_2 is not a ConstraintLayout.
      return new LaunchGuide2Binding((ConstraintLayout) rootView, llBottom, lottieView, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
