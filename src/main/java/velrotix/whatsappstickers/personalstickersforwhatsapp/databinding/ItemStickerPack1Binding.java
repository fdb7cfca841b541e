/*
 * Holds the views of a sticker pack row whose ConstraintLayout root also serves as the container
 * field. The other fields are a choose icon, a RoundImageView, count and title text views, and a
 * line view. bind casts the root first, then finds the five children in order. It returns a holder
 * with every field set, or throws with the first missing id's name.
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
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;

public final class ItemStickerPack1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivChoose;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so the layout may use any view type under v_line.
   */
  @NonNull
  public final View vLine;

  private ItemStickerPack1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivChoose,
      @NonNull RoundImageView ivImage, @NonNull TextView tvCount, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.container = container;
    this.ivChoose = ivChoose;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerPack1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerPack1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done below and requires a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.item_sticker_pack_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerPack1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // The cast just above has already run, so a root that is not a ConstraintLayout throws a
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      id = R.id.ivChoose;
      AppCompatImageView ivChoose = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.ivChoose, rootView);
      if (ivChoose == null) {
        break missingId;
      }

      // The view under iv_image must be a RoundImageView, or this cast throws a
      // ClassCastException.
      id = R.id.iv_image;
      RoundImageView ivImage = (RoundImageView) AdBlockChecker.findChildViewById(R.id.iv_image, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) AdBlockChecker.findChildViewById(R.id.tv_count, rootView);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // No cast is applied here, so only the absence of v_line can stop binding at this step.
      View vLine = AdBlockChecker.findChildViewById(R.id.v_line, rootView);
      if (vLine == null) {
        break missingId;
      }

      // rootView fills both the root and container slots, so they are one view.
      return new ItemStickerPack1Binding((ConstraintLayout) rootView, container, ivChoose, ivImage,
          tvCount, tvTitle, vLine);
    }
    // Reached only through break, with id holding the first of ivChoose, iv_image, tv_count,
    // tv_title or v_line that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
