/*
 * Wraps a row layout holding two text views and gives typed references to them, either after
 * inflation or from an existing view. Both inflate overloads end in bind. bind looks up each child
 * by resource id and builds the holder only if every lookup succeeds. Otherwise it throws an
 * exception naming the missing id.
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
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemRcvSelectStickerCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStickerCount;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private ItemRcvSelectStickerCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvStickerCount) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvStickerCount = tvStickerCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvSelectStickerCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvSelectStickerCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout parameters. Attaching is left
    // to the explicit addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_rcv_select_sticker_count, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvSelectStickerCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.tv_count;
      TextView tvCount = (TextView) AdBlockChecker.findChildViewById(R.id.tv_count, rootView);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_sticker_count;
      TextView tvStickerCount = (TextView) AdBlockChecker.findChildViewById(R.id.tv_sticker_count, rootView);
      if (tvStickerCount == null) {
        break missingId;
      }

      return new ItemRcvSelectStickerCountBinding((LinearLayout) rootView, tvCount,
          tvStickerCount);
    }
    // getResourceName turns the numeric id into a readable name, ending in id/tv_count for
    // example, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
