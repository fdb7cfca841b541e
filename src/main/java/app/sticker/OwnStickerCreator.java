/*
 * Kotlin one-argument function that finishes an own-sticker save. Given the saved path, it calls
 * showLoading(false) on the presenter's view, then passes a new PhotoModel for that path to
 * saveAndExit together with the stored flag.
 */
package app.sticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import app.contract.StickerEditView;
import app.model.PhotoModel;
import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.StickerEditActivity;

public final class OwnStickerCreator extends Lambda implements Function1 {
    public final StickerEditPresenter presenter;
    public final Activity activity;
    public final boolean saveFlag;

    public OwnStickerCreator(StickerEditPresenter presenter, StickerEditActivity activity, boolean saveFlag) {
        super(1);
        this.presenter = presenter;
        this.activity = activity;
        this.saveFlag = saveFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        StickerEditPresenter presenter = this.presenter;
        ((StickerEditView) presenter.view).showLoading(false);
        Activity activity = this.activity;
        // A null path becomes an empty string, so the PhotoModel never receives null. Its first
        // value is the current time in milliseconds.
        String path = str == null ? "" : str;
        presenter.saveAndExit(activity, new PhotoModel(System.currentTimeMillis(), "Own Sticker", path, 0, 0L, 0L), this.saveFlag);
        return Unit.INSTANCE;
    }
}
