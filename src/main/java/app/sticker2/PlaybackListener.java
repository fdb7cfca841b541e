/*
 * Callbacks a player sends about preparation, seeking, start, stop and errors.
 */
package app.sticker2;

import media.FrameSize;

public interface PlaybackListener {
    void onPrepared(FrameSize size, long durationUs);
    void onSeek(long timeUs);
    void onStart();
    void onStop();
    void onError(Exception e);
}
