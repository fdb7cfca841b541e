/*
 * Wraps one MediaPlayer for a clip, telling the registered listeners when it is prepared, fails or
 * seeks, and holds the loop bounds and export flags that another drawing side reads and sets.
 * Calls for position, duration, seek and speed have no effect on the player until the prepared
 * listener has set prepared. progressRunnable ends an export wait by seeking to the loop start and
 * waking any threads blocked on lock.
 */
package playback;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import app.sticker2.PlaybackListener;
import media.FrameSize;
import surface.OutputSurface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A clip's MediaPlayer and the loop and export state VideoPlayer2 reads and sets while it draws.
 */
public final class PlayManager {
    public final OutputSurface outputSurface;
    public final List<PlaybackListener> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object lock = new Object();
    public MediaPlayer mediaPlayer;
    public boolean prepared;
    public int loopStartTimeMs;
    public int loopEndTimeMs;
    public long playCurrentPosition;
    public int lastCurrentPosition;
    public boolean exportEnabled;
    public boolean startExport;
    public boolean exportSuccess;
    public boolean exportWaiting;

    /** Ends the wait before an export: the export starts from the loop start and the draw goes on. */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            exportWaiting = false;
            exportEnabled = true;
            startExport = true;
            seekTo(loopStartTimeMs);
            // notifyAll must run while lock is held; it wakes any thread waiting on lock for the
            // export to start.
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    };

    public PlayManager(OutputSurface outputSurface) {
        this.outputSurface = outputSurface;
    }

    public void setDataSource(String path) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Cleared so that the getters report no clip until the new player is prepared.
            prepared = false;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            // A loop end of 0 means none was set, so the loop spans the whole clip; for example, a
            // 4000 ms clip gives a loop end of 4000.
            if (loopEndTimeMs == 0) {
                loopEndTimeMs = mp.getDuration();
            }
            // Iterating a copy lets a listener add or remove listeners from inside its callback.
            for (PlaybackListener listener : new ArrayList<>(listeners)) {
                listener.onPrepared(new FrameSize(mp.getVideoWidth(), mp.getVideoHeight()), mp.getDuration());
            }
            mp.start();
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // The failed player is released and dropped, so later calls see no player.
            player.release();
            mediaPlayer = null;
            for (PlaybackListener listener : new ArrayList<>(listeners)) {
                listener.onError(e);
            }
        }
    }

    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0L;
    }

    public long getCurrentPosition() {
        // A value of -1 tells callers there is no position yet, unlike the 0 that getDuration
        // returns.
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : -1L;
    }

    public void seekTo(int position) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(position);
            for (PlaybackListener listener : listeners) {
                listener.onSeek(position);
            }
        }
    }

    public void setSpeed(float speed) {
        if (mediaPlayer != null && prepared) {
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            mediaPlayer.setPlaybackParams(params.setSpeed(speed));
        }
    }
}
