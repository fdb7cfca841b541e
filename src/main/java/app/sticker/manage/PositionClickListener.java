/*
 * Opens the sticker behind a tapped grid cell: the adapter position, fixed when the listener was
 * made, is turned into an index into the pack and handed to the activity's openStickerAt.
 */
package app.sticker.manage;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageAdapter;

public final class PositionClickListener implements View.OnClickListener {
    public final StickerManageAdapter adapter;
    public final int position;

    public PositionClickListener(StickerManageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StickerManageAdapter adapter = this.adapter;
        int position = this.position;
        // Adapter positions are offset by the leading rows.
        int index = adapter.canAddSticker() ? position - 2 : position - 1;
        StickerManageAdapter.HelpListener helpListener = adapter.helpListener;
        if (helpListener != null) {
            StickerManageActivity activity = (StickerManageActivity) helpListener;
            // With the add row present, position 5 gives index 3 and positions 0 and 1 give
            // negative indices, which are ignored; without it, position 5 gives 4 and only
            // position 0 is ignored.
            if (index >= 0) {
                activity.openStickerAt(index);
            }
        }
    }
}
