package tabs;

/**
 * What a pager tells its tab strip about each page: the tab's icon (a drawable id or anything
 * Glide loads) and whether its indicator and badge show.
 */
public interface PageSource {
    Object getIcon(int position);

    boolean isIndicatorVisible(int position);

    boolean isBadgeVisible(int position);
}
