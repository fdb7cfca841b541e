/*
 * Function1 callback that takes a Boolean. On true, it hides the featured holder's card and shows
 * its image view through ViewUtils.setVisibleOrGone. On false, nothing changes. A null or
 * non-Boolean argument throws.
 */
package app.sticker.home;

import zaltavik.ui.ViewUtils;

import kotlin.jvm.functions.Function1;
public final class ToggleVisibilityHandler implements Function1 {
  public final HomeAdapter.FeaturedItemViewHolder toggles;

  public ToggleVisibilityHandler(HomeAdapter.FeaturedItemViewHolder toggles) {
    this.toggles = toggles;
  }

  @Override public final Object invoke(Object o) {
    if (((Boolean) o).booleanValue()) {
      HomeAdapter.FeaturedItemViewHolder holder = toggles;
      ViewUtils.setVisibleOrGone(holder.cardView, false);
      ViewUtils.setVisibleOrGone(holder.imageView, true);
    }
    return null;
  }
}
