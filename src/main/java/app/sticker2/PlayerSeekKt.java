/*
 * Seeks a MediaPlayer with mode 3, MediaPlayer.SEEK_CLOSEST, which goes to the nearest frame.
 */
package app.sticker2;

import android.media.MediaPlayer;

public final class PlayerSeekKt {
    public static void seek(MediaPlayer player, long value) {
        int mode = 3;
        player.seekTo(value, mode);

    }
}
