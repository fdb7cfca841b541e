/*
 * Function1 callback bound to one pack. Invoking it ignores the argument and calls onStickerClick
 * with that pack on the adapter's action listener, if one is set, then returns null.
 */
package app.sticker.home;

import app.model.StickerPack;

import kotlin.jvm.functions.Function1;
public final class ItemSelectHandler implements Function1 {
  public final StickerPack sticker;
  public final HomeAdapter presenter;

  public ItemSelectHandler(HomeAdapter presenter, StickerPack sticker) {
    this.presenter = presenter;
    this.sticker = sticker;
  }

  @Override public final Object invoke(Object o) {
    HomeAdapter homeAdapter = presenter;
    HomeAdapter.ItemActionListener listener = homeAdapter.itemActionListener;
    if (listener != null) {
      listener.onStickerClick(sticker);
    }
    return null;
  }
}
