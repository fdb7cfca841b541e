/*
 * Smoothly scrolls the indicator so that the tab is centred in it, then clears the indicator's
 * pendingScroll.
 */
package tabs;

import android.view.View;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.HorizontalTabPageIndicator;

/**
 * Scrolls the tab strip so the given tab sits in the middle.
 */
public final class ScrollToTabRunnable implements Runnable {
    public final HorizontalTabPageIndicator indicator;
    public final View tab;

    public ScrollToTabRunnable(HorizontalTabPageIndicator indicator, View tab) {
        this.indicator = indicator;
        this.tab = tab;
    }

    @Override
    public void run() {
        // For example, with an indicator 400 wide and a tab 100 wide at left 500, it scrolls to
        // 500 - 150 = 350, leaving the tab 150 px from each side.
        indicator.smoothScrollTo(tab.getLeft() - (indicator.getWidth() - tab.getWidth()) / 2, 0);
        indicator.pendingScroll = null;
    }
}
