package app.sticker.home;

import functional.UnaryFunction;

public final class ClearSearchHandler implements UnaryFunction {
  public final HomeAdapter presenter;

  public ClearSearchHandler(HomeAdapter presenter) {
    this.presenter = presenter;
  }

  /**
   * Ignores its argument and passes an empty string to onPackRemoved, only when a listener is set.
   */
  @Override public final Object invoke(Object o) {
    HomeAdapter.ItemActionListener listener = presenter.itemActionListener;
    if (listener != null) {
      listener.onPackRemoved("");
    }
    return null;
  }
}
