package app.settings;

import android.content.Context;

import java.io.File;

/**
 * Whether the saved remote config is still to be read when the sticker packs load; cleared once a
 * config was read.
 */
public final class OpenGlVideoDirs {
    public static boolean enabled = true;

    /** The cache folder of that name for video and image work, made if missing, with a trailing "/". */
    public static String getVideoDir(Context context, String folderName) {
        File dir = new File(context.getCacheDir(), folderName);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
