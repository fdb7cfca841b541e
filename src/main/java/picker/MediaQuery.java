package picker;

import mediatype.MediaKind;

/**
 * The gallery's media query: where the page starts, the grid's columns and the media kind.
 */
public final class MediaQuery {
    public int offset;
    public int spanCount;
    public MediaKind mediaType;
}
