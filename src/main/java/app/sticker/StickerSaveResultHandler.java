/*
 * Success handler for saveEditedSticker: takes the saved file path, returns it to the calling
 * activity and closes the editor.
 */
package app.sticker;

import android.app.Activity;
import android.content.Intent;

import app.sticker.manage.ValueHolder;
import org.greenrobot.eventbus.EventBus;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;

public final class StickerSaveResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final StickerEditPresenter presenter;
    public final Activity activity;

    public StickerSaveResultHandler(StickerEditPresenter stickerEditPresenter, StickerEditActivity stickerEditActivity) {
        super(1);
        this.presenter = stickerEditPresenter;
        this.activity = stickerEditActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The save stream emits the output file path as a String.
        String path = (String) obj;
        this.presenter.view.showLoading(false);
        Intent intent = new Intent();
        intent.putExtra("path", path);
        // -1 is RESULT_OK, and the path travels in the path extra.
        this.activity.setResult(-1, intent);
        // Posts ValueHolder(4) to the default EventBus before the editor closes.
        EventBus.getDefault().post(new ValueHolder(4));
        this.activity.finish();
        // Set after finish(), so the presenter's release() clears ItemHolder's items.
        this.presenter.saved = true;
        return kotlin.Unit.INSTANCE;
    }
}
