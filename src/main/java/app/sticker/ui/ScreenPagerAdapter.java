package app.sticker.ui;

import androidx.fragment.app.H_2;
import androidx.fragment.app.P_2;

import app.cutout.BaseStickerPanel;

import app.pager.PageSource;

/**
 * Pages come from static lists in BaseStickerPanel. Every lookup is bounds-checked.
 */
public final class ScreenPagerAdapter extends P_2 implements PageSource {

    @Override
    public final boolean isChecked(int position) {
        // Out-of-range positions give false.
        if (position >= 0 && position < BaseStickerPanel.pendingChecks.size()) return BaseStickerPanel.pendingChecks.get(position);
        return false;
    }

    @Override
    public final boolean isFlagged(int position) {
        if (position >= 0 && position < BaseStickerPanel.pendingFlags.size()) return BaseStickerPanel.pendingFlags.get(position);
        return false;
    }

    @Override
    public final Object getPage(int position) {
        // Out-of-range positions give null.
        if (position >= 0 && position < BaseStickerPanel.pendingItems.size()) return BaseStickerPanel.pendingItems.get(position);
        return null;
    }

    @Override
    public final int f() {
        // Uses the shorter list, so every page index is valid in both: 5 items and 3 names give 3.
        return Math.min(BaseStickerPanel.pendingItems.size(), BaseStickerPanel.pendingNames.size());
    }

    public ScreenPagerAdapter(H_2 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int g() {
        return -2;
    }

    @Override
    public final void e() {
        // A NullPointerException from the superclass is logged and swallowed. Any other exception
        // still propagates.
        try {
            super.e();
        } catch (NullPointerException e) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
