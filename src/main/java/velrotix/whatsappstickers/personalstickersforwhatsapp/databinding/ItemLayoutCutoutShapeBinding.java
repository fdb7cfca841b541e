/*
 * Wraps the item_layout_cutout_shape layout for view binding. inflate builds the tree from a
 * LinearLayout root, and bind looks up its five children, fl_container, image_download,
 * image_reload, shape_image and v_line, and returns them as typed fields. bind stops at the first
 * child it cannot find and throws a NullPointerException with that child's resource name, so each
 * of these ids must stay in the layout.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemLayoutCutoutShapeBinding implements ViewBinding {
  /**
   * The inflated LinearLayout returned by getRoot; it is not among the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView imageDownload;

  @NonNull
  public final ImageView imageReload;

  @NonNull
  public final AppCompatImageView shapeImage;

  @NonNull
  public final View vLine;

  private ItemLayoutCutoutShapeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView imageDownload,
      @NonNull ImageView imageReload, @NonNull AppCompatImageView shapeImage, @NonNull View vLine) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imageDownload = imageDownload;
    this.imageReload = imageReload;
    this.shapeImage = shapeImage;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCutoutShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCutoutShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so bind sees the layout root; true for
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_cutout_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCutoutShapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared, and id is reassigned before each one so
    // the error reports the first absent view.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = AdBlockChecker.findChildViewById(R.id.fl_container, rootView);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.image_download;
      AppCompatImageView imageDownload = AdBlockChecker.findChildViewById(R.id.image_download, rootView);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.image_reload;
      ImageView imageReload = AdBlockChecker.findChildViewById(R.id.image_reload, rootView);
      if (imageReload == null) {
        break missingId;
      }

      id = R.id.shape_image;
      AppCompatImageView shapeImage = AdBlockChecker.findChildViewById(R.id.shape_image, rootView);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = AdBlockChecker.findChildViewById(R.id.v_line, rootView);
      if (vLine == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the inflated root is one; getRoot returns it.
      return new ItemLayoutCutoutShapeBinding((LinearLayout) rootView, flContainer, imageDownload,
          imageReload, shapeImage, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
