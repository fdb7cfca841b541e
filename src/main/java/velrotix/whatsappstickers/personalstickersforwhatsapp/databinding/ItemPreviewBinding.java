/*
 * Wraps the item_preview layout, a FrameLayout holding an ImageView, a ProgressBar and a ZoomView,
 * in one object with a field per child. Both inflate overloads build the tree and pass it to bind.
 * bind can also take a tree built elsewhere, and it returns only once all three children are
 * found, so no field is ever null.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.feedback.fragment.ZoomView;

public final class ItemPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZoomView zoomView;

  private ItemPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull ProgressBar progressBar, @NonNull ZoomView zoomView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // done by hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the id just tried, so the
    // exception below names the first missing child. For example, when the image and progress bar
    // exist but the zoom view does not, id stays R.id.zoomView.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) AdBlockChecker.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.zoomView;
      ZoomView zoomView = (ZoomView) AdBlockChecker.findChildViewById(id, rootView);
      if (zoomView == null) {
        break missingId;
      }

      return new ItemPreviewBinding((FrameLayout) rootView, ivImage, progressBar, zoomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
