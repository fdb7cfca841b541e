/*
 * Click handler for the allow button of a permission prompt. It removes the prompt's root view
 * from the owner's container when a container is set, disables the back callback, and only then
 * runs the supplied allow action.
 */
package zaltavik.ui;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBinding;

public final class AllowClickListener implements View.OnClickListener {
  public final Function0 allowAction;
  public final PermissionHelper.BackCallback backCallback;
  public final PermissionHelper owner;

  public AllowClickListener(PermissionHelper owner, PermissionHelper.BackCallback backCallback, Function0 allowAction) {
    this.owner = owner;
    this.backCallback = backCallback;
    this.allowAction = allowAction;
  }

  @Override
  public void onClick(View view) {
    ViewGroup container = owner.container;
    if (container != null) {
      ViewBinding binding = owner.binding;
      container.removeView(binding != null ? binding.getRoot() : null);
    }
    backCallback.setEnabled(false);
    // The action runs last, after the prompt is gone and the callback is disabled.
    allowAction.invoke();
  }
}
