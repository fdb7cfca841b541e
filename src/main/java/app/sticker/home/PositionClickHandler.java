/*
 * Function1 callback bound to a pack and its adapter position. When the adapter has a change
 * listener, it reports the pack through onItemMoved, converting the adapter position to a list
 * index first.
 */
package app.sticker.home;

import app.model.StickerPack;

import kotlin.jvm.functions.Function1;
public final class PositionClickHandler implements Function1 {
  public final int position;
  public final StickerPack sticker;
  public final HomeAdapter presenter;

  public PositionClickHandler(HomeAdapter presenter, StickerPack sticker, int position) {
    this.presenter = presenter;
    this.sticker = sticker;
    this.position = position;
  }

  @Override public final Object invoke(Object o) {
    HomeAdapter adapter = presenter;
    HomeAdapter.ItemChangeListener changeListener = adapter.itemChangeListener;
    if (changeListener != null) {
      // The promo header takes the first slot, so item positions are shifted by one.
      if (adapter.promoVisible) {
        // For example, adapter position 3 is reported as index 2 while the header is shown.
        changeListener.onItemMoved(position - 1, sticker);
      } else {
        changeListener.onItemMoved(position, sticker);
      }
    }
    return null;
  }
}
