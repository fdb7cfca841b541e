/*
 * Turns a ViewPager's pages into a horizontally scrolling row of icon tabs and keeps the selected
 * tab and the pager's current page in step. setViewPager must run first: it registers the
 * indicator as the pager's page-change listener and calls populateTabs, which builds one TabView
 * per adapter page inside tabContainer. Taps on a tab, pager swipes (onPageSelected) and
 * re-measures all funnel into setCurrentItem, which restyles every tab and posts a
 * ScrollToTabRunnable to bring the chosen tab into view. A pager with one page gets extra
 * placeholder tabs whose taps start the add-sticker flow instead of changing pages.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import app.cutout.BaseStickerPanel;
import app.cutout.StickerFragment;
import tabs.PageSource;
import tabs.ScrollToTabRunnable;
import tabs.TabStripLayout;
import zaltavik.ui.ViewUtils;
import app.image.DisplayUtils;
import velrotix.whatsappstickers.personalstickersforwhatsapp.R;
import velrotix.whatsappstickers.personalstickersforwhatsapp.databinding.FragmentStickerLayoutBinding;

public class HorizontalTabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Width cap for each tab, set in onMeasure; -1 means tabs keep their own measured width.
     */
    public int maxTabWidth;
    /**
     * The latest scroll-to-tab task; a newer selection removes it before posting its own, and it
     * is reposted or removed as the view attaches or detaches.
     */
    public ScrollToTabRunnable pendingScroll;
    /**
     * Optional second listener that receives every page event this indicator gets from the pager.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Index last passed to setCurrentItem; populateTabs clamps it to the last page and onMeasure
     * reapplies it.
     */
    public int selectedTabIndex;
    public final TabStripLayout tabContainer;

    private final class TabClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            TabView tabView = (TabView) view;
            HorizontalTabPageIndicator indicator = HorizontalTabPageIndicator.this;
            indicator.viewPager.getCurrentItem();
            int index = tabView.index;
            // Placeholder tabs beyond the adapter's pages start the add-sticker flow
            if (index >= indicator.viewPager.getAdapter().getCount()) {
                // The reselect listener is assumed to be a StickerFragment here; a different
                // implementation would throw ClassCastException on a placeholder tap.
                StickerFragment fragment = (StickerFragment) indicator.tabReselectedListener;
                if (!BaseStickerPanel.pendingItems.isEmpty()) {
                    if (fragment.getActivity() instanceof BaseStickerPanel.StickerHost) {
                        ((BaseStickerPanel.StickerHost) fragment.getActivity()).onAddStickerClick();
                    }
                }
                return;
            }
            // Changing the pager page makes it call onPageSelected, which routes back into
            // setCurrentItem to restyle the tabs.
            indicator.viewPager.setCurrentItem(index);
            // The name shown is looked up by tab index in BaseStickerPanel.pendingPaths, so that
            // list needs an entry for every real page index.
            TabReselectedListener listener = indicator.tabReselectedListener;
            if (listener != null) {
                ((FragmentStickerLayoutBinding) ((StickerFragment) listener).binding).tvName
                        .setText(BaseStickerPanel.pendingPaths.get(index));
            }
        }
    }

    /**
     * One tab: an inflated layout holding the icon, a badge, the icon's container and an indicator
     * mark, plus the page index it selects.
     */
    public final class TabView extends FrameLayout {
        public final ImageView badgeView;
        public int index;
        public final ImageView iconView;
        public final FrameLayout labelContainer;
        public final View indicatorView;


        public TabView(Context context) {
            // The style attribute passed here is the same one the constructor uses for the strip's
            // divider attributes.
            super(context, null, 2130970016);
            ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131558522, this);
            this.iconView = (ImageView) findViewById(R.id.item_tab_icon);
            this.badgeView = (ImageView) findViewById(R.id.item_tab_badge);
            this.labelContainer = (FrameLayout) findViewById(R.id.item_tab_image_layout);
            this.indicatorView = findViewById(R.id.item_tab_indicator);
        }

        @Override
        public final void onMeasure(int i, int i2) {
            super.onMeasure(i, i2);
            // If the first pass is wider than the cap, measure again with an exact width equal to
            // the cap. For example, with maxTabWidth 400 a tab that measured 520 wide ends up
            // exactly 400 wide, and a tab of 300 is left as it is.
            if (HorizontalTabPageIndicator.this.maxTabWidth > 0 && getMeasuredWidth() > HorizontalTabPageIndicator.this.maxTabWidth) {
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(HorizontalTabPageIndicator.this.maxTabWidth, 1073741824), i2);
            }
        }
    }

    public interface TabReselectedListener {
    }

    public final View.OnClickListener tabClickListener = new TabClickListener();
    public TabReselectedListener tabReselectedListener;
    public ViewPager viewPager;

    public HorizontalTabPageIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setHorizontalScrollBarEnabled(false);
        TabStripLayout tabStripLayout = new TabStripLayout(context);
        // Reads the divider drawable (index 0), divider mode (index 1) and divider padding (index
        // 2) from TabStripLayout.ATTRS without any AttributeSet, so only the style supplies them;
        // the TypedArray is recycled right after.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, TabStripLayout.ATTRS, 2130970016, 0);
        tabStripLayout.setDividerDrawable(obtainStyledAttributes.getDrawable(0));
        tabStripLayout.dividerPadding = obtainStyledAttributes.getDimensionPixelSize(2, 0);
        tabStripLayout.dividerMode = obtainStyledAttributes.getInteger(1, 0);
        obtainStyledAttributes.recycle();
        this.tabContainer = tabStripLayout;
        // The strip is this scroll view's only child, sized MATCH_PARENT on both axes.
        addView(this.tabContainer, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Builds one TabView and appends it to the strip. The icon may be an Integer resource id, any
     * other object Glide can load, or null to clear the image. totalCount is used only to decide
     * the end margin.
     */
    public final void addTab(int index, int totalCount, Object icon, boolean badge, boolean indicator) {
        TabView tabView = new TabView(getContext());
        tabView.index = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(tabClickListener);
        // The icon is only set when the context exists and, if it is an Activity, it is not
        // finishing.
        if (tabView.iconView != null && tabView.getContext() != null && (!(tabView.getContext() instanceof Activity) || !((Activity) tabView.getContext()).isFinishing())) {
            int dpToPx = DisplayUtils.dpToPx(tabView.getContext(), 8.0f);
            if (icon != null) {
                if (icon instanceof Integer) {
                    Integer resId = (Integer) icon;
                    tabView.iconView.setImageResource(resId);
                    // This one resource id gets an 8dp inset on every side; other resource ids
                    // fill the view.
                    if (resId == 2131231573) {
                        tabView.iconView.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
                    }
                } else {
                    // Non-Integer icons load asynchronously through Glide, showing a placeholder
                    // drawable until the image arrives and fitting the result centred.
                    Glide.with(tabView.getContext()).load(icon).placeholder(2131230898).fitCenter().into(tabView.iconView);
                }
            } else {
                tabView.iconView.setImageBitmap(null);
            }
        }
        if (tabView.badgeView != null) {
            tabView.badgeView.setVisibility(badge ? View.VISIBLE : View.GONE);
        }
        ViewUtils.setVisibleOrGone(tabView.indicatorView, indicator);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tabView.labelContainer.getLayoutParams();
        // Gravity 17 is CENTER, which centres the icon container inside the tab.
        layoutParams.gravity = 17;
        tabView.labelContainer.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(-2, -1);
        // Only the outermost tabs get an 11dp margin. With totalCount 3, tab 0 gets a start margin
        // and tab 2 an end margin. With totalCount 1, tab 0 takes the start branch, so no tab gets
        // an end margin.
        if (index == 0) {
            tabLayoutParams.setMarginStart(DisplayUtils.dpToPx(getContext(), 11.0f));
        } else if (index == totalCount - 1) {
            tabLayoutParams.setMarginEnd(DisplayUtils.dpToPx(getContext(), 11.0f));
        }
        tabContainer.addView(tabView, tabLayoutParams);
    }

    /**
     * Rebuilds every tab from the bound pager's adapter, then reselects the current index. It
     * needs viewPager to be set already.
     */
    public final void populateTabs() {
        tabContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // Adapters that are not a PageSource still get tabs, but each has no icon, no badge and no
        // indicator.
        PageSource pageSource = adapter instanceof PageSource ? (PageSource) adapter : null;
        int count = adapter.getCount();
        for (int i = 0; i < count; ++i) {
            Object spec = null;
            boolean indicatorVisible = false;
            boolean badgeVisible = false;
            if (pageSource != null) {
                spec = pageSource.getIcon(i);
                indicatorVisible = pageSource.isIndicatorVisible(i);
                badgeVisible = pageSource.isBadgeVisible(i);
            }
            addTab(i, count, spec, badgeVisible, indicatorVisible);
        }
        // A single page is padded with placeholder tabs
        if (count == 1) {
            for (int i2 = 1; i2 <= 6; ++i2) {
                // Placeholders take indices 1 to 6 and an Integer icon of 0. Because these indices
                // are at or past the adapter count, TabClickListener treats any tap on them as an
                // add-sticker request.
                addTab(i2, count, 0, false, false);
            }
        }
        // Clamps a stale selection. If count is 3 and selectedTabIndex is 5, it becomes 2. With
        // count 0 the value is left as it is.
        if (selectedTabIndex >= count && count > 0) {
            selectedTabIndex = count - 1;
        }
        setCurrentItem(selectedTabIndex);
        requestLayout();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pendingScroll != null) {
            // onDetachedFromWindow removed the task from the queue, so it is posted again here to
            // finish the scroll after reattaching.
            post(pendingScroll);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Stretching the strip to fill the viewport only happens when the width spec is exact,
        // since that is the only case with a known width to fill.
        boolean z = false;
        if (View.MeasureSpec.getMode(i) == 1073741824) {
            z = true;
        }
        setFillViewport(z);
        int childCount = tabContainer.getChildCount();
        // A cap is only computed with at least two tabs and a bounded width (exact, or at-most
        // mode shown as Integer.MIN_VALUE). With a 1000px width, 2 tabs get 500 each and 5 tabs
        // get 400 each (40%).
        if (childCount <= 1 || !(View.MeasureSpec.getMode(i) == 1073741824 || View.MeasureSpec.getMode(i) == Integer.MIN_VALUE)) {
            maxTabWidth = -1;
        } else {
            if (childCount > 2) {
                maxTabWidth = (int) (((float) View.MeasureSpec.getSize(i)) * 0.4f);
            } else {
                maxTabWidth = View.MeasureSpec.getSize(i) / 2;
            }
        }
        // The width is taken before measuring so that a change can be detected afterwards.
        int measuredWidth = getMeasuredWidth();
        super.onMeasure(i, i2);
        // When an exactly sized indicator changes width, the selected tab is reselected so that a
        // fresh scroll task recentres it.
        if (z && measuredWidth != getMeasuredWidth()) {
            setCurrentItem(selectedTabIndex);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(i);
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(i, f, i2);
        }
    }

    @Override
    public final void onPageSelected(int i) {
        // Restyles the tabs and scrolls to the new page before notifying the outer listener.
        setCurrentItem(i);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(i);
        }
    }

    /**
     * Records the index, moves the pager, marks only tab i as selected with the selected
     * background on its icon, and queues a scroll to that tab. An index with no matching child
     * still updates the pager and clears every tab's selection, but queues no scroll.
     */
    public void setCurrentItem(int i) {
        ViewPager viewPager2 = viewPager;
        if (viewPager2 == null) {
            // Throws IllegalStateException before setViewPager has succeeded, because the pager
            // must be moved.
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        selectedTabIndex = i;
        viewPager2.setCurrentItem(i);
        int childCount = tabContainer.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = tabContainer.getChildAt(i2);
            boolean z = i2 == i;
            childAt.setSelected(z);
            View findViewById = childAt.findViewById(R.id.item_tab_icon);
            if (findViewById != null) {
                if (z) {
                    findViewById.setBackgroundResource(2131231579);
                } else {
                    findViewById.setBackgroundResource(2131231509);
                }
            }
            if (z) {
                View childAt2 = tabContainer.getChildAt(i);
                // Any earlier scroll task still in the queue is removed, so only the newest
                // selection scrolls the strip.
                if (pendingScroll != null) {
                    removeCallbacks(pendingScroll);
                }
                pendingScroll = new ScrollToTabRunnable(this, childAt2);
                post(pendingScroll);
            }
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        pageChangeListener = onPageChangeListener;
    }

    public void setOnTabReselectedListener(TabReselectedListener tabReselectedListener2) {
        tabReselectedListener = tabReselectedListener2;
    }

    /**
     * Only stores the index; nothing is restyled until populateTabs, setCurrentItem or a
     * width-changing measure uses it.
     */
    public void setSelectedTabIndex(int i) {
        selectedTabIndex = i;
    }

    public void setViewPager(ViewPager viewPager2) {
        // Binding the same pager again does nothing, so its tabs are not rebuilt.
        if (viewPager == viewPager2) {
            return;
        }
        if (viewPager != null) {
            // Unregisters this indicator from the previously bound pager before the new one is
            // checked.
            viewPager.setOnPageChangeListener(null);
        }
        PagerAdapter adapter = viewPager2.getAdapter();
        if (adapter != null) {
            viewPager = viewPager2;
            viewPager2.setOnPageChangeListener(this);
            populateTabs();
            return;
        }
        // A pager without an adapter is rejected, because populateTabs reads its page count.
        throw new IllegalStateException("ViewPager does not have adapter instance.");
    }
}
