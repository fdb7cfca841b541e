/*
 * Function1 callback that ignores its argument and passes an empty pack name to onPackRemoved on
 * the adapter's action listener. It skips the call when no listener is set and returns null.
 */
package app.sticker.home;

import kotlin.jvm.functions.Function1;
public final class ClearSearchHandler implements Function1 {
  public final HomeAdapter presenter;

  public ClearSearchHandler(HomeAdapter presenter) {
    this.presenter = presenter;
  }

  @Override public final Object invoke(Object o) {
    HomeAdapter.ItemActionListener listener = presenter.itemActionListener;
    if (listener != null) {
      listener.onPackRemoved("");
    }
    return null;
  }
}
