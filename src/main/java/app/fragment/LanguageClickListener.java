/*
 * Click handler for one language row. It records the row's model position as the fragment's
 * selection, marks this row as selected right away, and asks the adapter to redraw the row that
 * was selected before.
 */
package app.fragment;

import zaltavik.ui.ViewUtils;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.ItemLanguageBinding;

import app.recycler.RecyclerAdapter;
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageFragment fragment;
    public final RecyclerAdapter.BindingHolder holder;

    public LanguageClickListener(LanguageFragment fragment, RecyclerAdapter.BindingHolder holder, ItemLanguageBinding mBinding) {
        this.fragment = fragment;
        this.holder = holder;
        this.binding = mBinding;
    }

    public final ItemLanguageBinding binding;

    public void onClick(View v) {
        // The old index is saved before it is overwritten so that row can be refreshed; tapping
        // the already selected row only rebinds that same row.
        int prevChecked = this.fragment.selectedIndex;
        this.fragment.selectedIndex = this.holder.getModelPosition();
        ViewUtils.setVisibleOrGone(this.binding.ivSelect, true);
        this.binding.container.setBackgroundResource(R.drawable.bg_language_selected);
        // The old row is not restyled here but redrawn through the adapter's bind path.
        this.holder.getAdapter().notifyItemChanged(prevChecked);
    }
}
