package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutDialogSetnameStickerPackBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.sticker.PromptDialog;

/**
 * Asks a name for a new pack, starting from the default name.
 */
public class NamePackDialog extends PromptDialog {
    protected String name;
    protected Listener nameListener;

    public static NamePackDialog newInstance(String name, Listener listener) {
        NamePackDialog dialog = new NamePackDialog();
        dialog.name = name;
        dialog.nameListener = listener;
        return dialog;
    }

    @Override
    protected View[] bind(LayoutInflater inflater, ViewGroup parent) {
        LayoutDialogSetnameStickerPackBinding binding = LayoutDialogSetnameStickerPackBinding.inflate(inflater, parent, false);
        binding.etContent.setText(name);
        return new View[]{binding.getRoot(), binding.tvNegative, binding.tvPositive, binding.etContent};
    }

    @Override
    protected void cancelled() {
        nameListener.onCancel();
    }

    @Override
    protected void confirmed(String text) {
        nameListener.onConfirm(text);
    }

    public interface Listener {
        void onCancel();

        void onConfirm(String name);
    }
}
