package app.tallemex;

import org.greenrobot.eventbus.EventBus;

import app.model.Sticker;
import app.model.StickerPack;
import app.sticker.manage.ValueHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.NewGalleryActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerManageActivity;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;

/**
 * Runs when the edit screen's WebP is written: like a saved photo sticker, the file goes first into
 * the pack chosen before (or a new animated pack) and the pack screen opens on it.
 */
public final class OnRecordCompleteCoroutine implements Function2<Object, Object, Object> {
    public final WebpEditWebpActivity activity;

    public OnRecordCompleteCoroutine(WebpEditWebpActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        StickerPack stickerPack = NewGalleryActivity.pendingPack;
        if (stickerPack == null) {
            stickerPack = new StickerPack("", "", false, false, null);
        }
        stickerPack.isAnimated = true;
        stickerPack.addStickerFirst(new Sticker(false, stickerPack.identifier, activity.getStickerUri().getPath()));
        // State 2 saves into the pack being edited, 4 into a new or chosen pack.
        StickerManageActivity.start(activity, activity.isEditMode ? 2 : 4, stickerPack);
        NewGalleryActivity.pendingPack = null;
        EventBus.getDefault().post(new ValueHolder(4));
        activity.setResult(-1);
        activity.finish();
        return Unit.INSTANCE;
    }
}
