/*
 * Click handler for a StickerPack row in an AlignStyleFragment list: it makes the clicked item the
 * selected entry and redraws the whole list, first showing a toast when sizeRef.a is 30 or more.
 */
package app.sticker.manage;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import La.r_2;

import app.model.StickerPack;

import app.toast.ToastUtils;

public final class ItemSizeClickListener implements View.OnClickListener {
    public final r_2 sizeRef;
    public final AlignStyleFragment adapter;
    public final StickerPack item;

    public ItemSizeClickListener(r_2 sizeRef, AlignStyleFragment adapter, StickerPack item) {
        this.sizeRef = sizeRef;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        r_2 sizeRef = this.sizeRef;
        AlignStyleFragment adapter = this.adapter;
        StickerPack item = this.item;
        // The messages use Kotlin's captured-variable names; each check throws if its field is
        // null.
        Intrinsics.checkNotNullParameter(sizeRef, "$stickerSize");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The toast does not stop the click: the item is still selected below.
        if (sizeRef.a >= 30) {
            ToastUtils.showToast(2131951939);
        }
        // notifyDataSetChanged rebinds every row, so both the old and the new selection redraw.
        adapter.selectedPosition = adapter.findPosition(item);
        adapter.notifyDataSetChanged();
    }
}
