/*
 * Click listener that passes an empty pack name to onPackRemoved on the adapter's action listener.
 * The view is ignored, and nothing happens while no listener is set.
 */
package app.sticker.home;

import android.view.View;

public final class ClearSearchClickListener implements View.OnClickListener {
  public final HomeAdapter presenter;

  public ClearSearchClickListener(HomeAdapter presenter) {
    this.presenter = presenter;
  }

  @Override public final void onClick(View view) {
    HomeAdapter.ItemActionListener listener = presenter.itemActionListener;
    if (listener != null) {
      listener.onPackRemoved("");
    }
  }
}
