/*
 * Shares one click handler between two uses, chosen by kind. Kind 0 treats the target as a
 * StickerManageFragment and starts creating a new pack: it builds an empty StickerPack with the
 * fragment's animEnabled setting, picks a default name, and shows a StickerHintDialog wired to a
 * PackNameDialogCallback. Any other kind treats the target as a Dialog and dismisses it. The
 * target is typed as View.OnCreateContextMenuListener, an interface that Dialog implements, so
 * kind must match the object passed in.
 */
package app.sticker.manage;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import zaltavik.ui.StickerPackUtil;
import app.analytics.Analytics;
import app.model.Sticker;
import app.model.StickerPack;
import app.sticker.AddStickerToPackPresenter;
import app.sticker.PackNameDialogCallback;

import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.manage.StickerHintDialog;

public final class PackDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public PackDialogClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int kind) {
        this.kind = kind;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StickerManageFragment stickerManageFragment = (StickerManageFragment) this.target;
                StickerPack stickerPack = new StickerPack("", "", false, false, null);
                stickerPack.isAnimated = stickerManageFragment.animEnabled;
                AddStickerToPackPresenter addStickerToPackPresenter = (AddStickerToPackPresenter) stickerManageFragment.presenter;
                // Nothing happens unless the fragment has a presenter, a fragment manager and a
                // static customSticker; the analytics event is logged only once all three exist.
                if (addStickerToPackPresenter != null) {
                    AppCompatActivity activity = stickerManageFragment.mActivity;
                    FragmentManager fragmentManager = stickerManageFragment.getFragmentManager();
                    Sticker sticker = StickerManageFragment.customSticker;
                    if (fragmentManager != null && sticker != null) {
                        Analytics.logEvent(activity, EventName.Pop_upClick, "New sticker pack");
                        // The default name follows isAnimated, so animated and static packs get
                        // separate defaults from StickerPackUtil; the same name becomes the
                        // dialog's initial hint.
                        String defaultName = stickerPack.isAnimated ? StickerPackUtil.getAnimatedPackName(activity) : StickerPackUtil.getStaticPackName(activity);
                        PackNameDialogCallback packNameDialogCallback = new PackNameDialogCallback(stickerPack, defaultName, sticker, activity, addStickerToPackPresenter, fragmentManager);
                        StickerHintDialog hintDialog = new StickerHintDialog();
                        hintDialog.listener = packNameDialogCallback;
                        hintDialog.initialHint = defaultName;
                        // The presenter keeps a reference to the dialog in packManager, set before
                        // showDialog runs.
                        addStickerToPackPresenter.packManager = hintDialog;
                        hintDialog.showDialog(fragmentManager);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((Dialog) this.target).dismiss();
                return;
        }
    }
}
