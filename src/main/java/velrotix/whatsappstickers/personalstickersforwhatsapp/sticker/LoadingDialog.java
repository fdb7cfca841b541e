/*
 * Builds a title-less dialog that the user cannot dismiss, so it stays up until the code that
 * showed it dismisses it. It is shown through the base class's showDialogFragment.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import base.BaseDialogFragment;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutDialogSimpleLoadingBinding;

/**
 * Progress shown while a pack is created, updated or shared.
 */
public class LoadingDialog extends BaseDialogFragment {
    public static LoadingDialog newInstance() {
        LoadingDialog dialog = new LoadingDialog();
        // Not cancelable, so back and taps outside leave it open.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The title feature is dropped from the window before the content is inflated, so only the
        // loading layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return LayoutDialogSimpleLoadingBinding.inflate(inflater, parent, false).getRoot();
    }

    public void show(FragmentManager manager) {
        showDialogFragment(manager);
    }
}
