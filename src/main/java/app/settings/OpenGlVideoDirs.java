package app.settings;

/**
 * Whether the saved remote config is still to be read when the sticker packs load; cleared once a
 * config was read.
 */
public final class OpenGlVideoDirs {
    public static boolean enabled = true;
}
