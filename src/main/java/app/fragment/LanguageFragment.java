/*
 * Screen for picking a language from a list. onCreateView inflates the binding. onViewCreated then
 * loads the current choice from LanguageHelper, fills the RecyclerView through LanguageListSetup,
 * installs LanguageItemBinder for row binding, scrolls the current choice into view and wires the
 * OK button to LanguageConfirmClickListener. selectedIndex is state shared with
 * LanguageClickListener, which overwrites it on each row tap.
 */
package app.fragment;

import zaltavik.ui.LanguageHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentLanguageBinding;

import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerSetup;
public final class LanguageFragment extends Fragment {
    public FragmentLanguageBinding binding;
    /**
     * Position of the chosen row in the adapter's model list; it is set in onViewCreated and
     * changed by row clicks.
     */
    public int selectedIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLanguageBinding inflate = FragmentLanguageBinding.inflate(inflater, container, false);
        this.binding = inflate;
        ConstraintLayout root = inflate.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.selectedIndex = LanguageHelper.getSelectedIndex();
        RecyclerView rvContent = this.binding.rvContent;
        RecyclerSetup.configure(rvContent, 0, 15);
        // With no item animator, notifyItemChanged on the old row swaps its look without a change
        // animation.
        rvContent.setItemAnimator(null);
        RecyclerAdapter adapter = RecyclerSetup.setup(rvContent, LanguageListSetup.INSTANCE);
        adapter.onBind = new LanguageItemBinder(this);
        // Keep the selected language in view: near the end show it directly, otherwise leave a few rows above it
        if (this.selectedIndex >= adapter.getModelCount() - 4) {
            this.binding.rvContent.scrollToPosition(this.selectedIndex);
        } else {
            // With 20 languages, index 10 scrolls to row 7, any index of 16 or more scrolls
            // straight to that row, and indices 0 to 2 leave the list at the top.
            int i = this.selectedIndex;
            if (i >= 3) {
                this.binding.rvContent.scrollToPosition(i - 3);
            }
        }
        this.binding.btnOk.setOnClickListener(new LanguageConfirmClickListener(this));
    }
}
