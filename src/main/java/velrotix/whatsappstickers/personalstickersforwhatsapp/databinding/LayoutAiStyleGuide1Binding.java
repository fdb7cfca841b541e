/*
 * Gives typed access to the ConstraintLayout root and four required children of
 * layout_ai_style_guide_1: two AppCompatImageViews, a Space and a TextView. inflate creates the
 * tree and calls bind, which resolves the children and either returns the binding or throws naming
 * the first ID not found.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutAiStyleGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBubble;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final Space margin;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; only bind calls it, and only once all four lookups returned non-null views.
   */
  private LayoutAiStyleGuide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBubble, @NonNull AppCompatImageView ivImage,
      @NonNull Space margin, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivBubble = ivBubble;
    this.ivImage = ivImage;
    this.margin = margin;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiStyleGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; the root is added to it
   * afterwards when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutAiStyleGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_style_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiStyleGuide1Binding bind(@NonNull View rootView) {
    // Lookups run in the order iv_bubble, iv_image, margin, tv_tip, and each sets id first, so a
    // null result breaks out with that view's ID; a layout lacking both margin and tv_tip reports
    // margin.
    int id;
    missingId: {
      id = R.id.iv_bubble;
      AppCompatImageView ivBubble = (AppCompatImageView) AdBlockChecker.findViewById(id, rootView);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) AdBlockChecker.findViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.margin;
      Space margin = (Space) AdBlockChecker.findViewById(id, rootView);
      if (margin == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) AdBlockChecker.findViewById(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutAiStyleGuide1Binding((ConstraintLayout) rootView, ivBubble, ivImage, margin,
          tvTip);
    }
    // getResourceName turns the integer ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
