/*
 * Binds layout_empty, an empty-state ConstraintLayout with an AppCompatImageView and a text view.
 * inflate creates the tree, and bind resolves iv_empty and then tv_empty. It produces a binding
 * only when both are found and otherwise throws with the missing view's name.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

public final class LayoutEmptyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivEmpty;

  public final TextView tvEmpty;

  private LayoutEmptyBinding(ConstraintLayout rootView, AppCompatImageView ivEmpty,
      TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view found under iv_empty is cast to AppCompatImageView, so a view of another type there
   * raises ClassCastException rather than the missing-view error. The root must likewise be a
   * ConstraintLayout.
   */
  public static LayoutEmptyBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = (AppCompatImageView) AdBlockChecker.findChildViewById(id, view);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) AdBlockChecker.findChildViewById(id, view);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((ConstraintLayout) view, ivEmpty, tvEmpty);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, the same root is both added to parent and returned through
    // bind.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
