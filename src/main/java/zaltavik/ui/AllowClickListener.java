package zaltavik.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Removes the prompt view when a container exists, passing null if there is no binding. It then
 * disables the back callback and runs the allow action.
 */
public final class AllowClickListener implements View.OnClickListener {
  public final Ka.a_2 allowAction;
  public final PermissionHelper.BackCallback backCallback;
  public final PermissionHelper owner;

  public AllowClickListener(PermissionHelper owner, PermissionHelper.BackCallback backCallback, Ka.a_2 allowAction) {
    this.owner = owner;
    this.backCallback = backCallback;
    this.allowAction = allowAction;
  }

  @Override
  public void onClick(View view) {
    ViewGroup container = owner.container;
    if (container != null) {
      ViewDataBinding binding = owner.binding;
      container.removeView(binding != null ? binding.getRoot() : null);
    }
    // Disabled so the callback no longer intercepts back presses once the prompt is gone.
    backCallback.setEnabled(false);
    allowAction.invoke();
  }
}
