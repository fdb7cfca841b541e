package tabs;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row holding the tabs, with dividers as the theme gives them: ATTRS lists the divider
 * drawable, the show-dividers mode and the divider padding.
 */
public final class TabStripLayout extends LinearLayout {
    public static final int[] ATTRS = {android.R.attr.divider, android.R.attr.showDividers, android.R.attr.dividerPadding};
    public int dividerPadding;
    public int dividerMode;

    public TabStripLayout(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setShowDividers(dividerMode);
        setDividerPadding(dividerPadding);
    }
}
