/*
 * Function1 callback bound to one pack. It ignores its argument, passes that pack to
 * onPackSelected on the adapter's change listener, skips the call if no change listener is set,
 * and returns null.
 */
package app.sticker.home;

import app.model.StickerPack;

import kotlin.jvm.functions.Function1;
public final class ItemActionHandler implements Function1 {
  public final StickerPack sticker;
  public final HomeAdapter presenter;

  public ItemActionHandler(HomeAdapter presenter, StickerPack sticker) {
    this.presenter = presenter;
    this.sticker = sticker;
  }

  @Override public final Object invoke(Object o) {
    HomeAdapter adapter = presenter;
    HomeAdapter.ItemChangeListener listener = adapter.itemChangeListener;
    if (listener != null) {
      listener.onPackSelected(sticker);
    }
    return null;
  }
}
