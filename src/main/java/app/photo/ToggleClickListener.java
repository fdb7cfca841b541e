/*
 * Flips the selected flag of the ReasonType captured for a row and restyles that row's label
 * through OptionAdapter.applyStyle. No notify call is made, so only this row changes. Because the
 * state is stored in the item, a later rebind shows the same look.
 */
package app.photo;

import android.view.View;

import feedback.ReasonType;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    public final ReasonType item;
    public final OptionAdapter adapter;
    public final OptionAdapter.OptionViewHolder holder;

    public ToggleClickListener(ReasonType reasonType, OptionAdapter optionAdapter, OptionAdapter.OptionViewHolder optionViewHolder) {
        this.item = reasonType;
        this.adapter = optionAdapter;
        this.holder = optionViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ReasonType item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        OptionAdapter this$0 = this.adapter;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OptionAdapter.OptionViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");

        boolean selected = !item.selected;
        item.selected = selected;
        OptionAdapter.applyStyle(holder.label, selected);
    }
}
