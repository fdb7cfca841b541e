/*
 * Click listener that closes the given StickerManageFragment with dismissAllowingStateLoss, so a
 * click that arrives after the host has saved its state still closes it without throwing.
 */
package app.sticker.manage;

import android.view.View;

public final class DismissFragmentClickListener implements View.OnClickListener {
    public final StickerManageFragment fragment;

    public DismissFragmentClickListener(StickerManageFragment stickerManageFragment) {
        this.fragment = stickerManageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.dismissAllowingStateLoss();
    }
}
