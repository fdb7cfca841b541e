/*
 * Gives typed access to the ConstraintLayout root and four required child views of the
 * launch_guide_3 layout. The inflate overloads build the view tree and pass it to bind, which
 * looks up each child by ID and either returns a complete binding or throws naming the first ID it
 * could not find.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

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

public final class LaunchGuide3Binding implements ViewBinding {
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

  /**
   * Private, so each instance comes from bind after every view has been checked for null.
   */
  private LaunchGuide3Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBottom,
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
  public static LaunchGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root itself; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static LaunchGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.launch_guide_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchGuide3Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so a break out of missingId leaves the failing ID; if
    // llBottom is found but lottie_view is not, the message names lottie_view.
    int id;
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) AdBlockChecker.findViewById(id, rootView);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) AdBlockChecker.findViewById(id, rootView);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LaunchGuide3Binding((ConstraintLayout) rootView, llBottom, lottieView, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
