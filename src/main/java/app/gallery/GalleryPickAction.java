package app.gallery;

/**
 * What the gallery's top bar asks of the pick in select mode.
 */
public enum GalleryPickAction {
    DONE
}
