/*
 * Inflates or wraps the layout_delete_confirm view tree and keeps typed references to its
 * btnCancel, btnConfirm and tvDeleteConfirmTitle views, plus the FrameLayout root. Both inflate
 * overloads build the tree and hand its root to bind. bind looks up each required child in a fixed
 * order, casts it, and throws NullPointerException naming the first id that came back null. A
 * binding is created only once every lookup has succeeded.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutDeleteConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * This is the same object as rootView, because bind passes the cast root for both, so container
   * and getRoot() return one FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvDeleteConfirmTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every view stored
   * here has already passed its null check.
   */
  private LayoutDeleteConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull FrameLayout container,
      @NonNull TextView tvDeleteConfirmTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.tvDeleteConfirmTitle = tvDeleteConfirmTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can use it for the root's layout
    // params without adding the root; the addView below does the attaching. If attachToParent is
    // true and parent is null, that addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_delete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (btnConfirm == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup, so it cannot be missing; it fails only with
      // ClassCastException when the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tvDeleteConfirmTitle;
      TextView tvDeleteConfirmTitle = (TextView) AdBlockChecker.findChildViewById(id, rootView);
      if (tvDeleteConfirmTitle == null) {
        break missingId;
      }

      return new LayoutDeleteConfirmBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          container, tvDeleteConfirmTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
