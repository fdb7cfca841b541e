/*
 * Binds a single sticker cell whose root FrameLayout holds one RoundImageView. bind casts the root
 * first and then looks up ivCover. It returns a holder in which container and the root are the
 * same view. If ivCover is missing, it throws with that id's resource name.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.RoundImageView;

public final class ItemRcvStickerPackListStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object that getRoot returns.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundImageView ivCover;

  private ItemRcvStickerPackListStickerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RoundImageView ivCover) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvStickerPackListStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvStickerPackListStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below when requested, and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rcv_sticker_pack_list_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvStickerPackListStickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    FrameLayout container = (FrameLayout) rootView;

    // The cast just above runs before any lookup. A root that is not a FrameLayout therefore
    // throws a ClassCastException even when ivCover exists.
    int id;
    missingId: {
      // ivCover is the only child checked, so id can only ever name it when the error path runs.
      id = R.id.ivCover;
      RoundImageView ivCover = (RoundImageView) AdBlockChecker.findChildViewById(R.id.ivCover, rootView);
      if (ivCover == null) {
        break missingId;
      }

      // rootView fills both the root and the container slots, so changes made through either field
      // affect the same view.
      return new ItemRcvStickerPackListStickerBinding((FrameLayout) rootView, container, ivCover);
    }
    // getResourceName turns the id into a readable name, ending in id/ivCover, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
