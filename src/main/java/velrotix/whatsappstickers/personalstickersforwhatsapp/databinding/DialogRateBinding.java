/*
 * Binds the dialog_rate layout, giving typed access to fifteen child views under a
 * ConstraintLayout root. These are the images, five star images, text views and two background
 * views. inflate creates the tree without attaching, adds it to a parent on request, and passes it
 * to bind. bind looks up each id in a fixed order, and the first null result is turned into a
 * NullPointerException naming that id. Only after every lookup succeeds does the private
 * constructor store all sixteen references.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCircle;

  @NonNull
  public final AppCompatImageView ivRateDir;

  @NonNull
  public final AppCompatImageView ivRateTopImg;

  @NonNull
  public final TextView libRateButton;

  @NonNull
  public final AppCompatImageView rateStar1;

  @NonNull
  public final AppCompatImageView rateStar2;

  @NonNull
  public final AppCompatImageView rateStar3;

  @NonNull
  public final AppCompatImageView rateStar4;

  @NonNull
  public final AppCompatImageView rateStar5;

  @NonNull
  public final TextView tvRateBestDesc;

  @NonNull
  public final TextView tvRateDesc;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvRateTitleD;

  /**
   * Kept as a plain View, so bind applies no cast and any view class under this id is accepted.
   */
  @NonNull
  public final View vBottomBg;

  /**
   * Typed as AppCompatImageView, so bind's cast rejects any other view class under this id with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView vTopBg;

  /**
   * Private, so a DialogRateBinding exists only when bind has found all fifteen children.
   */
  private DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCircle,
      @NonNull AppCompatImageView ivRateDir, @NonNull AppCompatImageView ivRateTopImg,
      @NonNull TextView libRateButton, @NonNull AppCompatImageView rateStar1,
      @NonNull AppCompatImageView rateStar2, @NonNull AppCompatImageView rateStar3,
      @NonNull AppCompatImageView rateStar4, @NonNull AppCompatImageView rateStar5,
      @NonNull TextView tvRateBestDesc, @NonNull TextView tvRateDesc, @NonNull TextView tvRateTitle,
      @NonNull TextView tvRateTitleD, @NonNull View vBottomBg,
      @NonNull AppCompatImageView vTopBg) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivRateDir = ivRateDir;
    this.ivRateTopImg = ivRateTopImg;
    this.libRateButton = libRateButton;
    this.rateStar1 = rateStar1;
    this.rateStar2 = rateStar2;
    this.rateStar3 = rateStar3;
    this.rateStar4 = rateStar4;
    this.rateStar5 = rateStar5;
    this.tvRateBestDesc = tvRateBestDesc;
    this.tvRateDesc = tvRateDesc;
    this.tvRateTitle = tvRateTitle;
    this.tvRateTitleD = tvRateTitleD;
    this.vBottomBg = vBottomBg;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The root returned is always the
    // dialog_rate root, not the parent.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each miss breaks out with id still set to the id just tried, so the message names the
    // earliest missing view in this order. For example, if rateStar3 and tvRateTitle are both
    // absent, the exception names rateStar3, because the later lookups never run.
    missingId: {
      id = R.id.ivCircle;
      AppCompatImageView ivCircle = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivRateDir;
      AppCompatImageView ivRateDir = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivRateDir == null) {
        break missingId;
      }

      id = R.id.ivRateTopImg;
      AppCompatImageView ivRateTopImg = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivRateTopImg == null) {
        break missingId;
      }

      id = R.id.libRateButton;
      TextView libRateButton = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (libRateButton == null) {
        break missingId;
      }

      // The five stars are checked one by one, in order rateStar1 to rateStar5, so a missing star
      // stops the search at that star.
      id = R.id.rateStar1;
      AppCompatImageView rateStar1 = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (rateStar1 == null) {
        break missingId;
      }

      id = R.id.rateStar2;
      AppCompatImageView rateStar2 = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (rateStar2 == null) {
        break missingId;
      }

      id = R.id.rateStar3;
      AppCompatImageView rateStar3 = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (rateStar3 == null) {
        break missingId;
      }

      id = R.id.rateStar4;
      AppCompatImageView rateStar4 = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (rateStar4 == null) {
        break missingId;
      }

      id = R.id.rateStar5;
      AppCompatImageView rateStar5 = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (rateStar5 == null) {
        break missingId;
      }

      id = R.id.tvRateBestDesc;
      TextView tvRateBestDesc = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvRateBestDesc == null) {
        break missingId;
      }

      id = R.id.tvRateDesc;
      TextView tvRateDesc = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvRateDesc == null) {
        break missingId;
      }

      id = R.id.tvRateTitle;
      TextView tvRateTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tvRateTitleD;
      TextView tvRateTitleD = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvRateTitleD == null) {
        break missingId;
      }

      id = R.id.vBottomBg;
      // The only lookup without a cast, matching the plain View field.
      View vBottomBg = AdBlockChecker.findChildViewById(id, rootView);
      if (vBottomBg == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      AppCompatImageView vTopBg = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (vTopBg == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null. The root cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogRateBinding((ConstraintLayout) rootView, ivCircle, ivRateDir, ivRateTopImg,
          libRateButton, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, tvRateBestDesc,
          tvRateDesc, tvRateTitle, tvRateTitleD, vBottomBg, vTopBg);
    }
    // Converts the failing id to its package:type/entry name. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
