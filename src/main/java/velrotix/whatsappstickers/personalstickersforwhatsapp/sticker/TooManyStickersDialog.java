package velrotix.whatsappstickers.personalstickersforwhatsapp.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutDialogCreateStickerMoreBinding;

/**
 * Tells that WhatsApp shows only 30 stickers of a pack; confirming goes to delete some.
 */
public class TooManyStickersDialog extends PromptDialog {
    public static TooManyStickersDialog newInstance(Listener listener) {
        TooManyStickersDialog dialog = new TooManyStickersDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected View[] bind(LayoutInflater inflater, ViewGroup parent) {
        LayoutDialogCreateStickerMoreBinding binding = LayoutDialogCreateStickerMoreBinding.inflate(inflater, parent, false);
        return new View[]{binding.getRoot(), binding.tvNegative, binding.tvPositive, null};
    }
}
