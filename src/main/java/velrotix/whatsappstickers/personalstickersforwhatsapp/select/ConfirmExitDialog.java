/*
 * Builds a PromptDialog from the select-exit layout. It routes its cancel and confirm callbacks to
 * its own ConfirmExitListener instead of the inherited listener.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutDialogSelectStickerExitBinding;
import velrotix.whatsappstickers.personalstickersforwhatsapp.sticker.PromptDialog;

/**
 * Asks before leaving the select screen with stickers picked.
 */
public class ConfirmExitDialog extends PromptDialog {
    private ConfirmExitListener exitListener;

    public static ConfirmExitDialog create(ConfirmExitListener listener) {
        ConfirmExitDialog dialog = new ConfirmExitDialog();
        // exitListener is set only here, so the dialog must be built through create.
        dialog.exitListener = listener;
        return dialog;
    }

    @Override
    protected View[] bind(LayoutInflater inflater, ViewGroup parent) {
        LayoutDialogSelectStickerExitBinding binding = LayoutDialogSelectStickerExitBinding.inflate(inflater, parent, false);
        return new View[]{binding.getRoot(), binding.tvNegative, binding.tvPositive, null};
    }

    @Override
    protected void cancelled() {
        exitListener.onCancel();
    }

    @Override
    protected void confirmed(String text) {
        // The text PromptDialog passes is ignored, since an exit confirmation carries no input.
        exitListener.onConfirm();
    }

    public interface ConfirmExitListener {
        void onConfirm();

        void onCancel();
    }
}
