/*
 * ViewPager2 adapter whose pages are the fragment instances held in the search activity's
 * pageFragments list.
 */
package app.ai.loading;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.StickerSearchActivity;

public final class StickerSearchPagerAdapter extends FragmentStateAdapter {
    public final StickerSearchActivity searchActivity;

    public StickerSearchPagerAdapter(StickerSearchActivity stickerSearchActivity) {
        super(stickerSearchActivity);
        this.searchActivity = stickerSearchActivity;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        // Returns the stored fragment for position i instead of building a new one, so i must be
        // below the list's size.
        return (Fragment) this.searchActivity.pageFragments.get(i);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The page count follows the list size, so the list must be filled before the pager asks
        // for pages.
        return this.searchActivity.pageFragments.size();
    }
}
