/*
 * Binds item_top_album to a Lottie animation view and a title TextView. bind finds circleView and
 * then tvTitle under the given root, and throws with the resource name of whichever is not found
 * first. The inflate overloads inflate the layout, add it to a parent if asked, and delegate to
 * bind.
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

public final class ItemTopAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as LottieAnimationView, so the layout's circleView must be one or the cast
   * in bind fails.
   */
  @NonNull
  public final LottieAnimationView circleView;

  @NonNull
  public final TextView tvTitle;

  private ItemTopAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView circleView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since addView is called on it. The
   * inflater does not attach, so it returns the layout root for bind.
   */
  @NonNull
  public static ItemTopAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.circleView;
      LottieAnimationView circleView = (LottieAnimationView) AdBlockChecker.findChildViewById(id, rootView);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails with
      // ClassCastException.
      return new ItemTopAlbumBinding((ConstraintLayout) rootView, circleView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
