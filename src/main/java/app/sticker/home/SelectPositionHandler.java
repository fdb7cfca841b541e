package app.sticker.home;

import app.model.StickerPack;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
/**
 * Function1 callback bound to a pack and a position. It records the pack's packageName in
 * expandedKeys once. Only when an action listener is set, it stores the position as
 * lastClickedPosition and then calls onPackOpen, so the position is already stored when onPackOpen
 * runs. Without a listener, only the key is recorded.
 */
public final class SelectPositionHandler implements Function1 {
  public final int position;
  public final StickerPack sticker;
  public final HomeAdapter presenter;

  public SelectPositionHandler(HomeAdapter presenter, StickerPack sticker, int position) {
    this.presenter = presenter;
    this.sticker = sticker;
    this.position = position;
  }

  @Override public final Object invoke(Object o) {
    HomeAdapter adapter = presenter;
    ArrayList<String> arrayList = adapter.expandedKeys;
    StickerPack pack = sticker;
    if (!arrayList.contains(pack.packageName)) {
      arrayList.add(pack.packageName);
    }
    HomeAdapter.ItemActionListener listener = adapter.itemActionListener;
    if (listener != null) {
      adapter.lastClickedPosition = position;
      listener.onPackOpen(pack);
    }
    return null;
  }
}
