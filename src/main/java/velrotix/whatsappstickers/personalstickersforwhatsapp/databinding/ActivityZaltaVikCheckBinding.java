/*
 * Binds the activity_ai_sticker_check layout to nine typed child fields. These are a check button,
 * back and background images, four RoundImageViews, a FrameLayout and a description text. inflate
 * inflates that layout unattached, optionally adds it to a parent, and passes the root to bind.
 * bind resolves each id in declaration order and builds the binding only when all nine are
 * present. The first id that comes back null ends the search and is named in a
 * NullPointerException, so no field of a returned binding is null.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;

public final class ActivityZaltaVikCheckBinding implements ViewBinding {
  /**
   * Root view as passed to bind, cast to ConstraintLayout after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * ivImage1 to ivImage4 are all the project's RoundImageView type and are looked up in numeric
   * order. If several are missing, only the first missing one is reported.
   */
  @NonNull
  public final RoundImageView ivImage1;

  @NonNull
  public final RoundImageView ivImage2;

  @NonNull
  public final RoundImageView ivImage3;

  @NonNull
  public final RoundImageView ivImage4;

  /**
   * FrameLayout found by the layout_middle id; bind checks only that it exists and has that type.
   */
  @NonNull
  public final FrameLayout layoutMiddle;

  @NonNull
  public final TextView tvDesc;

  private ActivityZaltaVikCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCheck, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBg, @NonNull RoundImageView ivImage1,
      @NonNull RoundImageView ivImage2, @NonNull RoundImageView ivImage3,
      @NonNull RoundImageView ivImage4, @NonNull FrameLayout layoutMiddle,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.layoutMiddle = layoutMiddle;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZaltaVikCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZaltaVikCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_ai_sticker_check unattached, and adds the root by hand when attachToParent
    // is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_ai_sticker_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZaltaVikCheckBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so a break from the labeled block leaves it at the
    // missing view.
    int id;
    missingId: {
      id = R.id.btn_check;
      TextView btnCheck = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      // A null from findChildViewById counts as missing; a view of another type under this id
      // fails the cast with a ClassCastException instead.
      RoundImageView ivImage1 = (RoundImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      RoundImageView ivImage2 = (RoundImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      RoundImageView ivImage3 = (RoundImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.iv_image4;
      RoundImageView ivImage4 = (RoundImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      FrameLayout layoutMiddle = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new ActivityZaltaVikCheckBinding((ConstraintLayout) rootView, btnCheck, ivBack, ivBg,
          ivImage1, ivImage2, ivImage3, ivImage4, layoutMiddle, tvDesc);
    }
    // Turns the last id tried into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
