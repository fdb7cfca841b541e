/*
 * Builds a rename dialog on StickerTextDialog with the pack's current name as its starting text.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import androidx.fragment.app.FragmentManager;

/**
 * Asks a new name for a pack: the text dialog, starting from its current name.
 */
public class RenamePackDialog extends StickerTextDialog {
    public static RenamePackDialog newInstance(String name, Listener listener) {
        RenamePackDialog dialog = new RenamePackDialog();
        dialog.initialText = name;
        dialog.listener = listener;
        return dialog;
    }

    public void show(FragmentManager manager) {
        showDialogFragment(manager);
    }

    /**
     * onTextConfirmed is already implemented and forwards the text to onConfirm. Implementers
     * therefore write only onCancel and onConfirm.
     */
    public interface Listener extends StickerManageActivity.TextInputListener {
        void onCancel();

        void onConfirm(String name);

        @Override
        default void onTextConfirmed(String text) {
            onConfirm(text);
        }
    }
}
