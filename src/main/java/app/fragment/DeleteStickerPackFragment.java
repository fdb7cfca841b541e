/*
 * Inflates the two-button layout and closes itself by popping the parent fragment manager's back
 * stack.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.listener.ItemActionListener;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.LayoutDialogDeleteStickerBinding;

/**
 * Asks before stickers are deleted from a pack: Delete tells the callback action 2, either button
 * closes the question.
 */
public final class DeleteStickerPackFragment extends Fragment {
    /**
     * Set by whoever shows it; if it is left null, Delete only closes the question.
     */
    public ItemActionListener callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutDialogDeleteStickerBinding binding = LayoutDialogDeleteStickerBinding.inflate(inflater, container, false);
        binding.tvPositive.setOnClickListener(view -> {
            // The callback runs before the pop, so the delete starts while this fragment is still
            // attached.
            if (callback != null) {
                callback.onAction(2);
            }
            getParentFragmentManager().popBackStack();
        });
        // Cancel reports nothing to the callback.
        binding.tvNegative.setOnClickListener(view -> getParentFragmentManager().popBackStack());
        return binding.getRoot();
    }
}
