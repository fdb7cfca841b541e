/*
 * Holds the views of a setting row whose root ConstraintLayout doubles as the container field.
 * Alongside it are a divider, two image views and two text views. bind casts the root before any
 * lookup, then finds divider, icon, ivDown, tvLanguage and tv_title in that order. It throws with
 * the first missing id's name, or returns a holder where every field is non-null.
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

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Kept as a plain View, so the layout may declare any view type under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTitle;

  private ItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView ivDown,
      @NonNull TextView tvLanguage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.icon = icon;
    this.ivDown = ivDown;
    this.tvLanguage = tvLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The explicit addView below attaches when asked,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The container cast just above has already run, so a root of the wrong type throws a
      // ClassCastException before this lookup.
      id = R.id.divider;
      // No cast is applied, unlike the other lookups, so only a missing divider, not a wrong type,
      // can stop binding here.
      View divider = AdBlockChecker.findChildViewById(R.id.divider, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      // The ids mix camel case (ivDown, tvLanguage) and underscores (tv_title). Each must match
      // the layout exactly as written.
      id = R.id.ivDown;
      AppCompatImageView ivDown = (AppCompatImageView) AdBlockChecker.findChildViewById(R.id.ivDown, rootView);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = (TextView) AdBlockChecker.findChildViewById(R.id.tvLanguage, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AdBlockChecker.findChildViewById(R.id.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter. Both references point to the same
      // view as container.
      return new ItemSettingBinding((ConstraintLayout) rootView, container, divider, icon, ivDown,
          tvLanguage, tvTitle);
    }
    // Reached only via break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
