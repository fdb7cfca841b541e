package footer;

/**
 * Creates the footer that refresh layouts show; set once as the default through
 * RefreshLayout.setDefaultRefreshFooterCreator.
 */
public interface FooterCreator {
}
