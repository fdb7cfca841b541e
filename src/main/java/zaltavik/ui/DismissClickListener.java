/*
 * Click handler that dismisses a permission prompt without acting on it. It removes the prompt's
 * root view from the owner's container when one is set and disables the back callback, the same
 * steps as AllowClickListener but with no follow-up action.
 */
package zaltavik.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class DismissClickListener implements View.OnClickListener {
  public final PermissionHelper.BackCallback backCallback;
  public final PermissionHelper owner;

  public DismissClickListener(PermissionHelper owner, PermissionHelper.BackCallback backCallback) {
    this.owner = owner;
    this.backCallback = backCallback;
  }

  @Override
  public void onClick(View view) {
    ViewGroup container = owner.container;
    if (container != null) {
      ViewBinding binding = owner.binding;
      container.removeView(binding != null ? binding.getRoot() : null);
    }
    backCallback.setEnabled(false);
  }
}
