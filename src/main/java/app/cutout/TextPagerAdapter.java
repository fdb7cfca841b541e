/*
 * Feeds the host's pages list to ViewPager2. It returns the stored fragment for each position and
 * reports the list size as the page count.
 */
package app.cutout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TextPagerAdapter extends FragmentStateAdapter {
    public final TextDiversityBgFragment fragment;

    public TextPagerAdapter(TextDiversityBgFragment textDiversityBgFragment) {
        super((Fragment) textDiversityBgFragment);
        this.fragment = textDiversityBgFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        // The same instance held in pages is returned, so the host's changes to a page's selection
        // reach the shown fragment.
        return (TextDiversityBgListFragment) this.fragment.pages.get(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fragment.pages.size();
    }
}
