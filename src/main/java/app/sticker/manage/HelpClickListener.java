/*
 * Forwards a tap on the manage list's header help control to the adapter's helpListener, passing
 * the header's countText view. The listener is read at click time, so one set after binding is
 * used, and a null listener makes the tap do nothing.
 */
package app.sticker.manage;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageAdapter;

public final class HelpClickListener implements View.OnClickListener {
    public final StickerManageAdapter adapter;
    public final StickerManageAdapter.ManageHeaderHolder holder;

    public HelpClickListener(StickerManageAdapter adapter, StickerManageAdapter.ManageHeaderHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        StickerManageAdapter adapter = this.adapter;
        StickerManageAdapter.ManageHeaderHolder holder = this.holder;
        StickerManageAdapter.HelpListener helpListener = adapter.helpListener;
        if (helpListener != null) {
            helpListener.onHelpClick(holder.countText);
        }
    }
}
