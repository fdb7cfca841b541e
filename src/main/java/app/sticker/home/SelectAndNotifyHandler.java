/*
 * Function1 callback bound to one pack. It adds the pack's packageName to the adapter's
 * expandedKeys unless it is already present, so the list never holds duplicates. It then passes
 * the pack to onStickerClick on the action listener, if one is set. The key is recorded even when
 * there is no listener.
 */
package app.sticker.home;

import app.model.StickerPack;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
public final class SelectAndNotifyHandler implements Function1 {
  public final StickerPack sticker;
  public final HomeAdapter presenter;

  public SelectAndNotifyHandler(HomeAdapter presenter, StickerPack sticker) {
    this.presenter = presenter;
    this.sticker = sticker;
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
      listener.onStickerClick(pack);
    }
    return null;
  }
}
