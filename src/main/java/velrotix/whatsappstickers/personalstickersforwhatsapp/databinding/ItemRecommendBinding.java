/*
 * Holds the views of a recommendation item: a Lottie animation view, an image and a label under a
 * LinearLayout root. The public factories either inflate item_recommend or bind an existing view.
 * bind resolves fl_lottie, iv_image and tv_label in that order and returns the holder only when
 * all three are found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Whatever the layout declares under fl_lottie must be a LottieAnimationView, or the cast in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView flLottie;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvLabel;

  private ItemRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView flLottie, @NonNull AppCompatImageView ivImage,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.flLottie = flLottie;
    this.ivImage = ivImage;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout parameters. Attaching is done separately below, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a failed one leaves its own id behind for the error
      // message.
      id = R.id.fl_lottie;
      LottieAnimationView flLottie = (LottieAnimationView) AdBlockChecker.findChildViewById(R.id.fl_lottie, rootView);
      if (flLottie == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_image, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) AdBlockChecker.findChildViewById(R.id.tv_label, rootView);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast comes last, after all three children are confirmed.
      return new ItemRecommendBinding((LinearLayout) rootView, flLottie, ivImage, tvLabel);
    }
    // For example, if iv_image is absent, id holds iv_image here and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
