/*
 * Binds item_text_preset_style to two image views, ivPreset and pro. The inflate overloads inflate
 * the layout without letting the inflater attach it and pass the root to bind. bind checks
 * ivPreset first, then pro, and builds the binding only if both are found.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemTextPresetStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPreset;

  @NonNull
  public final AppCompatImageView pro;

  private ItemTextPresetStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPreset, @NonNull AppCompatImageView pro) {
    this.rootView = rootView;
    this.ivPreset = ivPreset;
    this.pro = pro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPresetStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for addView. The inflater is kept from attaching
   * so that it returns the layout root and not the parent.
   */
  @NonNull
  public static ItemTextPresetStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_preset_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextPresetStyleBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivPreset;
      AppCompatImageView ivPreset = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (ivPreset == null) {
        break missingId;
      }

      // If both views are absent, the message names ivPreset, because the break happens at the
      // first lookup that fails.
      id = R.id.pro;
      AppCompatImageView pro = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (pro == null) {
        break missingId;
      }

      // This throws ClassCastException if the root, or either child above, has a type other than
      // the one cast to.
      return new ItemTextPresetStyleBinding((ConstraintLayout) rootView, ivPreset, pro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
