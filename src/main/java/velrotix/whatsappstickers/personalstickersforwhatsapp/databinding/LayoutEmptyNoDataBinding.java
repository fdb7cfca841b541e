/*
 * Binds layout_empty_no_data, a ConstraintLayout with an image and a message text view. inflate
 * creates the tree, optionally adds it to the parent and passes it to bind. bind finds ivEmpty and
 * tvMessage or throws a NullPointerException naming the first one missing.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutEmptyNoDataBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivEmpty;

  public final TextView tvMessage;

  private LayoutEmptyNoDataBinding(ConstraintLayout rootView, ImageView ivEmpty,
      TextView tvMessage) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvMessage = tvMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * These ids are camel case (ivEmpty, tvMessage), unlike the snake-case ids in
   * LayoutEmptyBinding, so the two empty-state layouts cannot be bound by each other's class.
   * ivEmpty is checked first, so a layout missing both reports ivEmpty.
   */
  public static LayoutEmptyNoDataBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = (ImageView) AdBlockChecker.findChildViewById(id, view);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) AdBlockChecker.findChildViewById(id, view);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutEmptyNoDataBinding((ConstraintLayout) view, ivEmpty, tvMessage);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutEmptyNoDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyNoDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so that root is the layout's own ConstraintLayout; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_empty_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
