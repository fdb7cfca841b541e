/*
 * Holds typed references to the views of the item_text_color layout, so callers need no lookups by
 * id. Both inflate overloads inflate the layout and pass its root to bind. bind finds the icon,
 * image, icon frame and pro views under that root and builds the binding only when all four are
 * present. The fields are final, so a built binding keeps the same views, and getRoot returns the
 * layout root.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.roundimageview.RoundedImageView;

public final class ItemTextColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final FrameLayout layoutIcon;

  @NonNull
  public final AppCompatImageView pro;

  private ItemTextColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull RoundedImageView ivImage,
      @NonNull FrameLayout layoutIcon, @NonNull AppCompatImageView pro) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.layoutIcon = layoutIcon;
    this.pro = pro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so it can build layout params for the root. attachToRoot
   * stays false because an attaching inflate returns the parent instead of the layout root that
   * bind needs, so the view is added by hand. When attachToParent is true the parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ItemTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextColorBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is reassigned before each lookup, so after any break it holds the id of the child that
    // failed, and the message shows that resource's full name.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = (RoundedImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      FrameLayout layoutIcon = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.pro;
      AppCompatImageView pro = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (pro == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here and each child is cast to its field type above.
      // A layout whose views have other types fails with ClassCastException, not with the
      // missing-view error below.
      return new ItemTextColorBinding((ConstraintLayout) rootView, ivIcon, ivImage, layoutIcon,
          pro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
