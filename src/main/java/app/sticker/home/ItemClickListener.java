package app.sticker.home;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  public final int position;
  public final HomeAdapter.FeaturedAdapter holder;

  public ItemClickListener(HomeAdapter.FeaturedAdapter holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  @Override public final void onClick(View view) {
    HomeAdapter homeAdapter = holder.homeAdapter;
    HomeAdapter.ItemActionListener listener = homeAdapter.itemActionListener;
    if (listener != null) {
      // The position is fixed when the listener is created, so promos must still hold that
      // index at click time.
      listener.onPackRemoved(holder.promos.get(position).name);
    }
  }
}
