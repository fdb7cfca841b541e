/*
 * Builds a PromptDialog from the WhatsApp-uninstalled layout. The caller's listener goes into the
 * inherited field and handles both buttons.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutDialogWhatsappUninstallBinding;

/**
 * Tells that WhatsApp is missing; confirming goes to its store page.
 */
public class InstallWhatsAppDialog extends PromptDialog {
    public static InstallWhatsAppDialog newInstance(Listener listener) {
        InstallWhatsAppDialog dialog = new InstallWhatsAppDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected View[] bind(LayoutInflater inflater, ViewGroup parent) {
        LayoutDialogWhatsappUninstallBinding binding = LayoutDialogWhatsappUninstallBinding.inflate(inflater, parent, false);
        // The array holds the root view, the negative button, the positive button and null, in
        // PromptDialog's usual order.
        return new View[]{binding.getRoot(), binding.tvNegative, binding.tvPositive, null};
    }
}
