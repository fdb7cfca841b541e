/*
 * Click on a section title: it records that row's position as currentPage, redraws the titles for
 * the highlight and jumps the pager to that page without animation.
 */
package app.cutout;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentTextDiversityBgBinding;

import kotlin.jvm.internal.Intrinsics;
import app.recycler.RecyclerAdapter;
public final class TypeItemClickListener implements View.OnClickListener {
    public final TextDiversityBgFragment fragment;
    public final RecyclerAdapter.BindingHolder viewHolder;

    public TypeItemClickListener(TextDiversityBgFragment textDiversityBgFragment, RecyclerAdapter.BindingHolder bindingHolder) {
        this.fragment = textDiversityBgFragment;
        this.viewHolder = bindingHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextDiversityBgFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "");
        Intrinsics.checkNotNullParameter(this.viewHolder, "$this_onBind");
        // The layout position is read at click time rather than when binding, so it matches the
        // row's place when rows shift. That same index is used for the pager.
        fragment.currentPage = this.viewHolder.getLayoutPosition();
        this.viewHolder.getAdapter().notifyDataSetChanged();
        ((FragmentTextDiversityBgBinding) fragment.getBinding()).viewPager.setCurrentItem(this.viewHolder.getLayoutPosition(), false);
    }
}
