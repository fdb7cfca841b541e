package app.sticker2;

import model.FrameSize;

public interface PlaybackListener {
    /**
     * AnimImagePlayer passes its millisecond durationMs here.
     */
    void onPrepared(FrameSize size, long durationUs);
    void onSeek(long timeUs);
    void onStart();
    void onStop();
    long getCurrentPosition();
    void onError(Exception e);
}
