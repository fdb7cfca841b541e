/*
 * Builds a PromptDialog from the create-sticker-less layout. The caller's listener goes into the
 * inherited field and receives the negative and positive taps.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutDialogCreateStickerLessBinding;

/**
 * Tells that WhatsApp takes a pack of three stickers or more; confirming goes to pick more.
 */
public class AddMoreStickersDialog extends PromptDialog {
    public static AddMoreStickersDialog newInstance(Listener listener) {
        AddMoreStickersDialog dialog = new AddMoreStickersDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected View[] bind(LayoutInflater inflater, ViewGroup parent) {
        LayoutDialogCreateStickerLessBinding binding = LayoutDialogCreateStickerLessBinding.inflate(inflater, parent, false);
        // The array holds the root view, the negative button, the positive button and null, the
        // same order the other PromptDialog subclasses use.
        return new View[]{binding.getRoot(), binding.tvNegative, binding.tvPositive, null};
    }
}
