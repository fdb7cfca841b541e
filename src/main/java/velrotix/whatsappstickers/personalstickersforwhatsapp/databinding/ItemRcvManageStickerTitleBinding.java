/*
 * Collects the three required children of the item_rcv_manage_sticker_title layout behind a
 * LinearLayout root: a help image, a sticker count text and a pack name text. Callers get an
 * instance from inflate, which builds the tree and calls bind, or from bind directly on an
 * existing tree. bind checks iv_help, tv_sticker_count and tv_sticker_pack_name in that order.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemRcvManageStickerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final TextView tvStickerCount;

  @NonNull
  public final TextView tvStickerPackName;

  private ItemRcvManageStickerTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHelp, @NonNull TextView tvStickerCount,
      @NonNull TextView tvStickerPackName) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.tvStickerCount = tvStickerCount;
    this.tvStickerPackName = tvStickerPackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvManageStickerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, so the caller is then responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvManageStickerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_manage_sticker_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvManageStickerTitleBinding bind(@NonNull View rootView) {
    int id;
    // The first null result ends the search. If the help image is found but tv_sticker_count is
    // not, id stays R.id.tv_sticker_count and tv_sticker_pack_name is never looked up.
    missingId: {
      id = R.id.iv_help;
      AppCompatImageView ivHelp = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.tv_sticker_count;
      TextView tvStickerCount = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvStickerCount == null) {
        break missingId;
      }

      id = R.id.tv_sticker_pack_name;
      TextView tvStickerPackName = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvStickerPackName == null) {
        break missingId;
      }

      return new ItemRcvManageStickerTitleBinding((LinearLayout) rootView, ivHelp, tvStickerCount,
          tvStickerPackName);
    }
    // The resource name turns the numeric id into readable text, which the NullPointerException
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
