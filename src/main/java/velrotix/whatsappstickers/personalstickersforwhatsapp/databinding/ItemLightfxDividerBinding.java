/*
 * Wraps the item_lightfx_divider layout for view binding. inflate builds the tree from its
 * ConstraintLayout root, and bind looks up the single dividerLine child, throwing a
 * NullPointerException with its resource name when it is absent.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class ItemLightfxDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  private ItemLightfxDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightfxDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightfxDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually when asked, so bind gets the layout root;
    // true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_lightfx_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightfxDividerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // id is assigned only on the failure path, which is the only way to reach the throw after this
    // block, so it is always set there.
    missingId: {
      View dividerLine = AdBlockChecker.findChildViewById(R.id.dividerLine, rootView);
      if (dividerLine == null) {
        id = R.id.dividerLine;
        break missingId;
      }

      return new ItemLightfxDividerBinding((ConstraintLayout) rootView, dividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
