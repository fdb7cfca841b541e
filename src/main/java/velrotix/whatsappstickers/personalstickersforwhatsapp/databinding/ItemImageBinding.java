/*
 * Wraps the item_image layout for view binding. inflate builds the tree, and bind looks up the
 * fl_lottie card and the image view and returns an object with typed references to them. A missing
 * child makes bind throw a NullPointerException naming its id.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView flLottie;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final FrameLayout root;

  private ItemImageBinding(@NonNull FrameLayout rootView, @NonNull CardView flLottie,
      @NonNull RoundImageView imageView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.flLottie = flLottie;
    this.imageView = imageView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind gets the item's own root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_lottie;
      CardView flLottie = AdBlockChecker.findChildViewById(R.id.fl_lottie, rootView);
      if (flLottie == null) {
        break missingId;
      }

      // This view's id is written as a number; the same number is used for the lookup and for the
      // resource name in the error.
      id = 2131362240;
      RoundImageView imageView = AdBlockChecker.findChildViewById(2131362240, rootView);
      if (imageView == null) {
        break missingId;
      }

      // The root field is the root view itself, so root and getRoot return one FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      return new ItemImageBinding((FrameLayout) rootView, flLottie, imageView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
