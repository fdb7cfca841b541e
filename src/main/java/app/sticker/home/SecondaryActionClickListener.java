/*
 * Click listener that calls onAction on the owning image adapter's listener. That listener must be
 * set before any click, because it is called without a null check.
 */
package app.sticker.home;

import android.view.View;

public final class SecondaryActionClickListener implements View.OnClickListener {
  public final StickerImageAdapter listener;

  public SecondaryActionClickListener(StickerImageAdapter listener) {
    this.listener = listener;
  }

  @Override public final void onClick(View view) {
    StickerImageAdapter.ItemActionListener actionListener = listener.listener;
    actionListener.onAction();
  }
}
