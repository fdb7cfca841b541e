/*
 * Supplies sticker panel pages to a view pager and its tab strip from static lists kept in
 * BaseStickerPanel, one entry per page index. Each page fragment is created by class name through
 * reflection and receives its position and key as arguments. The indicator, badge and icon lookups
 * return defaults for indexes outside their lists.
 */
package app.sticker.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.cutout.BaseStickerPanel;
import tabs.PageSource;

public final class ScreenPagerAdapter extends FragmentPagerAdapter implements PageSource {
    @Override
    public final boolean isIndicatorVisible(int position) {
        if (position >= 0 && position < BaseStickerPanel.pendingChecks.size()) return BaseStickerPanel.pendingChecks.get(position);
        return false;
    }

    @Override
    public final boolean isBadgeVisible(int position) {
        if (position >= 0 && position < BaseStickerPanel.pendingFlags.size()) return BaseStickerPanel.pendingFlags.get(position);
        return false;
    }

    @Override
    public final Object getIcon(int position) {
        if (position >= 0 && position < BaseStickerPanel.pendingItems.size()) return BaseStickerPanel.pendingItems.get(position);
        return null;
    }

    @Override
    public final int getCount() {
        // Only pages that have both an icon and a class name are counted.
        return Math.min(BaseStickerPanel.pendingItems.size(), BaseStickerPanel.pendingNames.size());
    }

    public ScreenPagerAdapter(FragmentManager fragmentManager) {
        // Only the current page fragment is resumed, while the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /** The panel named for the page (a class in app.cutout), told its position and pack key. */
    @Override
    public final Fragment getItem(int position) {
        try {
            Fragment panel = (Fragment) Class.forName("app.cutout." + BaseStickerPanel.pendingNames.get(position)).getDeclaredConstructor().newInstance();
            Bundle arguments = new Bundle();
            arguments.putInt("position", position);
            arguments.putString("key", BaseStickerPanel.pendingKeys.get(position));
            panel.setArguments(arguments);
            return panel;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no sticker panel for page " + position, e);
        }
    }

    @Override
    public final int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages from the
        // static lists.
        return POSITION_NONE;
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        try {
            // A NullPointerException from the superclass is printed and swallowed, so a page
            // update does not crash.
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
