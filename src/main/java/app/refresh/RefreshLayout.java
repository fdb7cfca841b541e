/*
 * Stores the pull-to-refresh footer creator as shared static state.
 */
package app.refresh;

import footer.FooterCreator;

/**
 * The pull-to-refresh layout's shared defaults.
 */
public final class RefreshLayout {
    /**
     * One value for the whole process; each setter call replaces the previous one.
     */
    public static FooterCreator defaultFooterCreator;

    public static void setDefaultRefreshFooterCreator(FooterCreator creator) {
        defaultFooterCreator = creator;
    }
}
