package velrotix.whatsappstickers.personalstickersforwhatsapp.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import base.BaseDialogFragment;

/**
 * Two-button prompt of the pack screens on one of the dialog layouts: the negative button cancels,
 * the positive one confirms, with the typed text when the layout has an input.
 */
public abstract class PromptDialog extends BaseDialogFragment {
    public Listener listener;

    /** Inflates the layout; returns its root, negative button, positive button and input (or null). */
    protected abstract View[] bind(LayoutInflater inflater, ViewGroup parent);

    protected void cancelled() {
        listener.onCancel();
    }

    protected void confirmed(String text) {
        listener.onConfirm();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View[] views = bind(inflater, parent);
        views[1].setOnClickListener(view -> {
            dismissSafely();
            cancelled();
        });
        views[2].setOnClickListener(view -> {
            dismissSafely();
            confirmed(views[3] == null ? null : ((TextView) views[3]).getText().toString().trim());
        });
        return views[0];
    }

    public void show(FragmentManager manager) {
        showDialogFragment(manager);
    }

    public interface Listener {
        void onCancel();

        void onConfirm();
    }
}
