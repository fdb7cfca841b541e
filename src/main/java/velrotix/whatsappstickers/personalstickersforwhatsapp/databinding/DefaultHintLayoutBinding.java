/*
 * Binds the default_hint_layout layout: an arrow image and a FontTextView found by id, plus the
 * LinearLayout root. inflate builds the tree and may add it to a parent before handing it to bind,
 * which throws a NullPointerException naming the first id it cannot find.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.FontTextView;

public final class DefaultHintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView hintArrowImage;

  @NonNull
  public final FontTextView hintText;

  /**
   * The same object as rootView, taken from the root in bind instead of looked up.
   */
  @NonNull
  public final LinearLayout mainActivityHint;

  private DefaultHintLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView hintArrowImage, @NonNull FontTextView hintText,
      @NonNull LinearLayout mainActivityHint) {
    this.rootView = rootView;
    this.hintArrowImage = hintArrowImage;
    this.hintText = hintText;
    this.mainActivityHint = mainActivityHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.default_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultHintLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to the failing id. For example, if hintText is
    // missing, the exception names hintText, not hintArrowImage.
    missingId: {
      id = R.id.hintArrowImage;
      AppCompatImageView hintArrowImage = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (hintArrowImage == null) {
        break missingId;
      }

      id = R.id.hintText;
      FontTextView hintText = (FontTextView) AdBlockChecker.findChildViewById(id, rootView);
      if (hintText == null) {
        break missingId;
      }

      // Cannot fail as a lookup. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout mainActivityHint = (LinearLayout) rootView;

      return new DefaultHintLayoutBinding((LinearLayout) rootView, hintArrowImage, hintText,
          mainActivityHint);
    }
    // getResourceName throws Resources.NotFoundException if the recorded id is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
