/*
 * Binds layout_generate_tip: a ConstraintLayout with ad-free and join-pro LinearLayout buttons, a
 * Lottie view, an image and two text views. inflate builds the tree and calls bind, which resolves
 * six children by id and throws naming the first one it cannot find. The container field is not
 * looked up; it holds the root itself, so container and getRoot() return the same object.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutGenerateTipBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout btnAdFree;

  public final LinearLayout btnJoinPro;

  public final LottieAnimationView btnPro;

  public final ConstraintLayout container;

  public final AppCompatImageView ivImage;

  /**
   * Bound to the view with id tv_ai_sticker; the field name does not follow the id.
   */
  public final TextView tvZaltaVik;

  public final TextView tvGenerateCount;

  private LayoutGenerateTipBinding(ConstraintLayout rootView, LinearLayout btnAdFree,
      LinearLayout btnJoinPro, LottieAnimationView btnPro, ConstraintLayout container,
      AppCompatImageView ivImage, TextView tvZaltaVik, TextView tvGenerateCount) {
    this.rootView = rootView;
    this.btnAdFree = btnAdFree;
    this.btnJoinPro = btnJoinPro;
    this.btnPro = btnPro;
    this.container = container;
    this.ivImage = ivImage;
    this.tvZaltaVik = tvZaltaVik;
    this.tvGenerateCount = tvGenerateCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order btn_ad_free, btn_join_pro, btn_pro, iv_image, tv_ai_sticker,
   * tv_generate_count. If tv_ai_sticker is missing, id holds R.id.tv_ai_sticker when the block is
   * left, so the message names tv_ai_sticker rather than the field. The root is cast to
   * ConstraintLayout after the btn_pro check, so a root of another type throws ClassCastException
   * even if later children are missing.
   */
  public static LayoutGenerateTipBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.btn_ad_free;
      LinearLayout btnAdFree = (LinearLayout) AdBlockChecker.findChildViewById(id, view);
      if (btnAdFree == null) {
        break missingId;
      }

      id = R.id.btn_join_pro;
      LinearLayout btnJoinPro = (LinearLayout) AdBlockChecker.findChildViewById(id, view);
      if (btnJoinPro == null) {
        break missingId;
      }

      id = R.id.btn_pro;
      LottieAnimationView btnPro = (LottieAnimationView) AdBlockChecker.findChildViewById(id, view);
      if (btnPro == null) {
        break missingId;
      }

      // the root view itself serves as the container
      ConstraintLayout container = (ConstraintLayout) view;

      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) AdBlockChecker.findChildViewById(id, view);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_ai_sticker;
      TextView tvZaltaVik = (TextView) AdBlockChecker.findChildViewById(id, view);
      if (tvZaltaVik == null) {
        break missingId;
      }

      id = R.id.tv_generate_count;
      TextView tvGenerateCount = (TextView) AdBlockChecker.findChildViewById(id, view);
      if (tvGenerateCount == null) {
        break missingId;
      }

      // The first argument and container are the same view, cast twice.
      return new LayoutGenerateTipBinding((ConstraintLayout) view, btnAdFree, btnJoinPro, btnPro,
          container, ivImage, tvZaltaVik, tvGenerateCount);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutGenerateTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutGenerateTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout parameters. addView attaches the root when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_generate_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
