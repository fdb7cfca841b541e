/*
 * Runnable that hides a featured holder's card by setting it to GONE. When the card's context is
 * an Activity, the change is skipped if that activity is destroyed or finishing, so a late run
 * leaves a closing screen untouched.
 */
package app.sticker.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class HideViewRunnable implements Runnable {
  public final HomeAdapter.FeaturedViewHolder holder;

  public HideViewRunnable(HomeAdapter.FeaturedViewHolder holder) {
    this.holder = holder;
  }

  @Override public final void run() {
    HomeAdapter.FeaturedViewHolder featuredViewHolder = holder;
    Context ctx = featuredViewHolder.cardView.getContext();
    View cardView = featuredViewHolder.cardView;
    if (ctx instanceof Activity) {
      Activity activity = (Activity) cardView.getContext();
      if (!activity.isDestroyed() && !activity.isFinishing()) {
        cardView.setVisibility(View.GONE);
      }
    } else {
      cardView.setVisibility(View.GONE);
    }
  }
}
