/*
 * Binds the item_text_preset_none layout to a palette frame, a palette icon and itemView, which is
 * the root layout itself. bind looks up the frame and the icon under the root and builds the
 * binding once both exist. The inflate overloads inflate the layout, add it to a parent if asked,
 * and pass its root to bind. getRoot and itemView return the same ConstraintLayout.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemTextPresetNoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout framePalette;

  @NonNull
  public final AppCompatImageView iconPalette;

  /**
   * This is the same object as rootView. It is not looked up by id, so it can never be the missing
   * view that bind reports.
   */
  @NonNull
  public final ConstraintLayout itemView;

  private ItemTextPresetNoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout framePalette, @NonNull AppCompatImageView iconPalette,
      @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.framePalette = framePalette;
    this.iconPalette = iconPalette;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextPresetNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater is given attach false so that it returns the layout root for bind.
   */
  @NonNull
  public static ItemTextPresetNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_preset_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextPresetNoneBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.framePalette;
      FrameLayout framePalette = (FrameLayout) AdBlockChecker.findChildViewById(id, rootView);
      if (framePalette == null) {
        break missingId;
      }

      id = R.id.iconPalette;
      AppCompatImageView iconPalette = (AppCompatImageView) AdBlockChecker.findChildViewById(id, rootView);
      if (iconPalette == null) {
        break missingId;
      }

      // Because the root also serves as itemView, only the two lookups above can break out to the
      // error.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      // Both casts of the root throw ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ItemTextPresetNoneBinding((ConstraintLayout) rootView, framePalette, iconPalette,
          itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
