/*
 * Binds the item_rcv_delete_sticker_title layout, a FrameLayout with a single required TextView
 * for a sticker count. inflate and bind share one path: the tree is inflated, optionally attached,
 * then checked for that one id. A missing view ends in a NullPointerException that names it.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemRcvDeleteStickerTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvStickerCount;

  private ItemRcvDeleteStickerTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvStickerCount) {
    this.rootView = rootView;
    this.tvStickerCount = tvStickerCount;
  }

  /**
   * Returns the same FrameLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvDeleteStickerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvDeleteStickerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_delete_sticker_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvDeleteStickerTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, id can only be tv_sticker_count when the block is left
      // early, so the message always names that view.
      id = R.id.tv_sticker_count;
      TextView tvStickerCount = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvStickerCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to pass.
      return new ItemRcvDeleteStickerTitleBinding((FrameLayout) rootView, tvStickerCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
