/*
 * Links the pack-name dialog to the pack update task. On confirm it names the pack, adds the
 * sticker and starts StickerPackUpdateTask with itself as callback. The task then calls
 * onUpdateStarted, which shows a TipFragment kept on the presenter, and onUpdateComplete. That
 * method dismisses the sheet, passes ValueHolder(2) to Hb.c_2.b(), and tells the presenter's view
 * that the sticker was added. Keeping the sheet on the presenter lets the presenter's release()
 * destroy it.
 */
package app.sticker;

import android.content.Context;
import android.text.TextUtils;

import app.model.Sticker;
import app.model.StickerPack;
import app.sticker.home.TipFragment;
import app.sticker.manage.ValueHolder;
import app.stickers.tasks.StickerPackUpdateCallback;
import app.stickers.tasks.StickerPackUpdateTask;
import base.BaseDialogFragment;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerHintDialog;

public final class PackNameDialogCallback implements StickerHintDialog.OnTextListener, StickerPackUpdateCallback {
    public final String defaultName;
    public final androidx.fragment.app.H_2 fragmentManager;
    public final AddStickerToPackPresenter presenter;
    public final Sticker stickerInfo;
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final StickerPack pack;

    public PackNameDialogCallback(StickerPack pack, String defaultName, Sticker stickerInfo, androidx.appcompat.app.AppCompatActivity baseExportActivity, AddStickerToPackPresenter presenter, androidx.fragment.app.H_2 supportFragmentManager) {
        this.pack = pack;
        this.defaultName = defaultName;
        this.stickerInfo = stickerInfo;
        this.activity = baseExportActivity;
        this.presenter = presenter;
        this.fragmentManager = supportFragmentManager;
    }


    @Override
    public final void onTextConfirmed(String packName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packName, "text");
        // Null fails the check above, so only an empty name falls back to defaultName. A
        // whitespace-only name is kept as typed.
        if (TextUtils.isEmpty(packName)) {
            this.pack.packName = this.defaultName;
        } else {
            this.pack.packName = packName;
        }
        // The pack is changed in place before the task runs, so the caller's StickerPack already
        // holds the new name and sticker.
        this.pack.addSticker(this.stickerInfo.clone());
        new StickerPackUpdateTask(this).execute(this.pack);
    }

    /**
     * Cancelling or dismissing changes nothing, since the pack is only touched on confirm.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onUpdateStarted() {
        AddStickerToPackPresenter addStickerToPackPresenter = this.presenter;
        // Created once and reused for later updates through the same presenter.
        if (addStickerToPackPresenter.sheet == null) {
            addStickerToPackPresenter.sheet = new TipFragment();
        }
        BaseDialogFragment basePagerSheet = this.presenter.sheet;
        if (basePagerSheet != null) {
            androidx.fragment.app.H_2 fragmentManager = this.fragmentManager;
            basePagerSheet.show(fragmentManager);
        }
    }

    @Override
    public final void onUpdateComplete(StickerPack pack) {
        BaseDialogFragment basePagerSheet = this.presenter.sheet;
        if (basePagerSheet != null) {
            basePagerSheet.dismissSafely();
        }
        Hb.c_2 eventBus = Hb.c_2.b();
        // A null pack throws here, after the sheet is already dismissed and before the view is
        // told.
        kotlin.jvm.internal.Intrinsics.checkNotNull(pack);
        eventBus.e(new ValueHolder(2));
        this.presenter.view.onStickerAdded();
    }

    /**
     * Supplies the activity as the context for the update task.
     */
    @Override
    public final Context getContext() {
        return this.activity;
    }
}
