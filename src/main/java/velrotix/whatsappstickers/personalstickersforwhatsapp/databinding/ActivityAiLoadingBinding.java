/*
 * Binds the activity_ai_loading layout, whose root is a ConstraintLayout, to eleven typed child
 * fields. These are five TextViews, a back icon, a RoundImageView, a Lottie animation view, a
 * status-bar Space, a FrameLayout container and a bottom background view. inflate inflates the
 * layout and hands the root to bind. bind checks each id in declaration order and constructs the
 * binding only after all of them resolve. A null lookup ends the search at that id and throws a
 * NullPointerException naming it, so callers get either a binding with every field set or an
 * exception.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;

public final class ActivityAiLoadingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEnable;

  @NonNull
  public final TextView btnViewsLater;

  /**
   * Container view found by the full_screen_fragment id; bind only checks that it exists and is a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Held as the project's RoundImageView subclass, so the layout must declare that type for
   * iv_image or the cast in bind throws.
   */
  @NonNull
  public final RoundImageView ivImage;

  /**
   * Lottie view for the loading animation; bind looks it up like the others and does not start or
   * configure it.
   */
  @NonNull
  public final LottieAnimationView lottieAiLoading;

  @NonNull
  public final Space spaceStatusBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomBg;

  private ActivityAiLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEnable,
      @NonNull TextView btnViewsLater, @NonNull FrameLayout fullScreenFragment,
      @NonNull AppCompatImageView ivBack, @NonNull RoundImageView ivImage,
      @NonNull LottieAnimationView lottieAiLoading, @NonNull Space spaceStatusBar,
      @NonNull TextView tvDesc, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull View viewBottomBg) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.btnViewsLater = btnViewsLater;
    this.fullScreenFragment = fullScreenFragment;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.lottieAiLoading = lottieAiLoading;
    this.spaceStatusBar = spaceStatusBar;
    this.tvDesc = tvDesc;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and then added manually when attachToParent is true, which
   * requires a non-null parent in that case.
   */
  @NonNull
  public static ActivityAiLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiLoadingBinding bind(@NonNull View rootView) {
    // Each step first stores the id in id so that, on a break, the missing view's id is already in
    // hand for the error message.
    int id;
    missingId: {
      id = R.id.btn_enable;
      TextView btnEnable = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.btn_views_later;
      TextView btnViewsLater = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (btnViewsLater == null) {
        break missingId;
      }

      id = R.id.full_screen_fragment;
      FrameLayout fullScreenFragment = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = (RoundImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lottie_ai_loading;
      LottieAnimationView lottieAiLoading = (LottieAnimationView) AdBlockChecker.findChildViewById(id, rootView);
      if (lottieAiLoading == null) {
        break missingId;
      }

      id = R.id.space_status_bar;
      Space spaceStatusBar = (Space) AdBlockChecker.findChildViewById(id, rootView);
      if (spaceStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = AdBlockChecker.findChildViewById(id, rootView);
      if (viewBottomBg == null) {
        break missingId;
      }

      // The root cast happens only after all eleven children are found, so a missing child is
      // reported before a wrong root type would be.
      return new ActivityAiLoadingBinding((ConstraintLayout) rootView, btnEnable, btnViewsLater,
          fullScreenFragment, ivBack, ivImage, lottieAiLoading, spaceStatusBar, tvDesc, tvTip,
          tvTitle, viewBottomBg);
    }
    // Converts the last id tried into its resource name and throws; this line is reached only
    // through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
