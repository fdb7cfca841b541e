package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutDialogRenameStickerPackBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.sticker.PromptDialog;

/**
 * Asks a new name for a pack, starting from its current name.
 */
public class RenamePackDialog extends PromptDialog {
    private String name;
    private Listener nameListener;

    public static RenamePackDialog newInstance(String name, Listener listener) {
        RenamePackDialog dialog = new RenamePackDialog();
        dialog.name = name;
        dialog.nameListener = listener;
        return dialog;
    }

    @Override
    protected View[] bind(LayoutInflater inflater, ViewGroup parent) {
        LayoutDialogRenameStickerPackBinding binding = LayoutDialogRenameStickerPackBinding.inflate(inflater, parent, false);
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
