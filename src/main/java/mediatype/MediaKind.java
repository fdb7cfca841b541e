package mediatype;

/**
 * Which media a gallery query returns.
 */
public enum MediaKind {
    ALL
}
