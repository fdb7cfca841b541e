/*
 * Holds the eight child views of a settings list row under a RelativeLayout root: an icon, four
 * text views, two nested RelativeLayouts and a SwitchCompat. Both inflate overloads go through
 * item_setting_list_subtitle and end in bind. bind looks up each id in a fixed order and returns
 * the holder only if all eight are present. Otherwise it throws an exception naming the first id
 * that is missing.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemSettingListSubtitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass in the layout satisfies the cast in
   * bind.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView item;

  @NonNull
  public final RelativeLayout itemButtonLayout;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * The view under item_radio must be a SwitchCompat, or the cast in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat itemRadio;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tvRight;

  private ItemSettingListSubtitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView item,
      @NonNull RelativeLayout itemButtonLayout, @NonNull TextView itemDetail,
      @NonNull RelativeLayout itemLayout, @NonNull SwitchCompat itemRadio,
      @NonNull TextView subTitle, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.icon = icon;
    this.item = item;
    this.itemButtonLayout = itemButtonLayout;
    this.itemDetail = itemDetail;
    this.itemLayout = itemLayout;
    this.itemRadio = itemRadio;
    this.subTitle = subTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingListSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingListSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. The view is added to it only by the addView below,
    // which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_setting_list_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingListSubtitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup, so after a break it identifies the exact view that
      // failed.
      id = R.id.icon;
      ImageView icon = (ImageView) AdBlockChecker.findChildViewById(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item;
      TextView item = (TextView) AdBlockChecker.findChildViewById(R.id.item, rootView);
      if (item == null) {
        break missingId;
      }

      // The two nested RelativeLayouts, item_button_layout and item_layout, are checked
      // separately. Each one is required even though both share the root's type.
      id = R.id.item_button_layout;
      RelativeLayout itemButtonLayout = (RelativeLayout) AdBlockChecker.findChildViewById(R.id.item_button_layout, rootView);
      if (itemButtonLayout == null) {
        break missingId;
      }

      id = R.id.item_detail;
      TextView itemDetail = (TextView) AdBlockChecker.findChildViewById(R.id.item_detail, rootView);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = (RelativeLayout) AdBlockChecker.findChildViewById(R.id.item_layout, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If item_radio and sub_title are both absent, only
      // item_radio is reported.
      id = R.id.item_radio;
      SwitchCompat itemRadio = (SwitchCompat) AdBlockChecker.findChildViewById(R.id.item_radio, rootView);
      if (itemRadio == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) AdBlockChecker.findChildViewById(R.id.sub_title, rootView);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) AdBlockChecker.findChildViewById(R.id.tv_right, rootView);
      if (tvRight == null) {
        break missingId;
      }

      // The RelativeLayout cast on rootView runs only after all eight children are found.
      return new ItemSettingListSubtitleBinding((RelativeLayout) rootView, icon, item,
          itemButtonLayout, itemDetail, itemLayout, itemRadio, subTitle, tvRight);
    }
    // getResourceName maps id back to its name, so the message ends with the failing id, for
    // example id/tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
