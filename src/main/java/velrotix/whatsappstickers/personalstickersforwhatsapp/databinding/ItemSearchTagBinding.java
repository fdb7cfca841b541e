/*
 * Binds a search tag chip with a LinearLayout root, a delete icon and a tag label. inflate creates
 * the view from item_search_tag and optionally adds it to a parent. bind then finds iv_delete and
 * tv_tag in order and throws with the name of the first one missing.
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

public final class ItemSearchTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final TextView tvTag;

  private ItemSearchTagBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout parameters come from the parent here. addView below does the attaching,
    // which fails with a NullPointerException if the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.item_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // iv_delete is checked first, so when both views are absent it is the one named in the
      // error.
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.iv_delete, rootView);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) AdBlockChecker.findChildViewById(R.id.tv_tag, rootView);
      if (tvTag == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView happens only after both lookups succeed.
      return new ItemSearchTagBinding((LinearLayout) rootView, ivDelete, tvTag);
    }
    // id still holds the failed id, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
