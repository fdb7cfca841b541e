package velrotix.whatsappstickers.personalstickersforwhatsapp.manage;

import androidx.fragment.app.FragmentManager;

/**
 * Asks a name for a new pack: the name dialog with the default name as its hint.
 */
public class NamePackDialog extends StickerHintDialog {
    public static NamePackDialog newInstance(String name, Listener listener) {
        NamePackDialog dialog = new NamePackDialog();
        dialog.initialHint = name;
        dialog.listener = listener;
        return dialog;
    }

    public void show(FragmentManager manager) {
        showDialogFragment(manager);
    }

    public interface Listener extends HintListener {
        @Override
        default void onDismiss() {
        }
    }
}
