/*
 * Builds a PromptDialog from the tell-a-friend layout. The caller's listener goes into the
 * inherited listener field.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrotix.whatsappstickers.personalstickersforwhatsapp.sticker.PromptDialog;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutDialogTellFriendGetAppBinding;

/**
 * Asks to tell friends about the app after a pack was shared.
 */
public class ShareAppDialog extends PromptDialog {
    public static ShareAppDialog newInstance(Listener listener) {
        ShareAppDialog dialog = new ShareAppDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected View[] bind(LayoutInflater inflater, ViewGroup parent) {
        LayoutDialogTellFriendGetAppBinding binding = LayoutDialogTellFriendGetAppBinding.inflate(inflater, parent, false);
        // The array holds the root view, the negative view, the positive view and null as its
        // fourth element. It follows the same order as the other PromptDialog subclasses here.
        return new View[]{binding.getRoot(), binding.tvNegative, binding.tvPositive, null};
    }
}
