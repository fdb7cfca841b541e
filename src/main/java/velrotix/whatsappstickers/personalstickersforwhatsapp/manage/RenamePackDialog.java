package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutDialogRenameStickerPackBinding;

/**
 * Asks a new name for a pack, starting from its current name.
 */
public class RenamePackDialog extends NamePackDialog {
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
}
