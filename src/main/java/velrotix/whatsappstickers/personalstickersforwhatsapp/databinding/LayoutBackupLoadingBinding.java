/*
 * Gives typed access to the layout_backup_loading layout: its ConstraintLayout root and eight
 * required children, among them a LottieAnimationView, a ProgressBar, four TextViews and a plain
 * View. inflate builds the tree and calls bind, which finds every child by ID in a fixed order and
 * either returns the binding or throws a NullPointerException naming the first ID it could not
 * find.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutBackupLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast.
   */
  @NonNull
  public final View vBlank;

  /**
   * Private; instances exist only through bind, after all eight views were found non-null.
   */
  private LayoutBackupLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull LottieAnimationView lavLoading,
      @NonNull ProgressBar pbLoad, @NonNull TextView tvCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle, @NonNull View vBlank) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.lavLoading = lavLoading;
    this.pbLoad = pbLoad;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent supplies only layout parameters, then calls
   * parent.addView itself when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutBackupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_backup_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackupLoadingBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so that a break out of missingId leaves the failing ID; if
    // the first seven are found but v_blank is absent, the message names v_blank.
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) AdBlockChecker.findViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lav_loading;
      LottieAnimationView lavLoading = (LottieAnimationView) AdBlockChecker.findViewById(id, rootView);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = (ProgressBar) AdBlockChecker.findViewById(id, rootView);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = AdBlockChecker.findViewById(id, rootView);
      if (vBlank == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutBackupLoadingBinding((ConstraintLayout) rootView, ivImage, lavLoading,
          pbLoad, tvCancel, tvDesc, tvProgress, tvTitle, vBlank);
    }
    // Resolves the numeric ID to its package:type/name form, so the error shows the XML ID rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
