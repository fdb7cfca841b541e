/*
 * Kotlin one-argument callback that ignores its argument and calls onRefresh on the adapter's
 * action listener. It does nothing when no listener is set and returns null.
 */
package app.sticker.home;

import kotlin.jvm.functions.Function1;
public final class AddItemHandler implements Function1 {
  public final HomeAdapter presenter;

  public AddItemHandler(HomeAdapter presenter) {
    this.presenter = presenter;
  }

  @Override public final Object invoke(Object o) {
    HomeAdapter.ItemActionListener listener = presenter.itemActionListener;
    if (listener != null) {
      listener.onRefresh();
    }
    return null;
  }
}
