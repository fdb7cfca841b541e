/*
 * Binds a search row whose root is a ConstraintLayout and exposes its text field, search icon and
 * the LinearLayout around them. Construction runs inflate, then an optional attach, then bind.
 * bind checks the three ids in order and throws on the first one absent, so a returned holder
 * always has all three views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemRcvStickerPackListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout lltSearch;

  private ItemRcvStickerPackListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etSearch, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout lltSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.lltSearch = lltSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvStickerPackListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcvStickerPackListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so attaching happens only through the
    // addView below. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rcv_sticker_pack_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcvStickerPackListSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order et_search, iv_search, llt_search, and id tracks the current one
      // for the error message.
      id = R.id.et_search;
      TextView etSearch = (TextView) AdBlockChecker.findChildViewById(R.id.et_search, rootView);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_search, rootView);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llt_search;
      LinearLayout lltSearch = (LinearLayout) AdBlockChecker.findChildViewById(R.id.llt_search, rootView);
      if (lltSearch == null) {
        break missingId;
      }

      // The cast applies to rootView itself, so binding a view whose root is not a
      // ConstraintLayout throws a ClassCastException here, after the lookups pass.
      return new ItemRcvStickerPackListSearchBinding((ConstraintLayout) rootView, etSearch,
          ivSearch, lltSearch);
    }
    // Reached only through a break, when id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
