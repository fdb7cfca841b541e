/*
 * Reacts when a MediaPlayer finishes seeking for an AsyncLoader. For an export seek it clears
 * paused, sets seekCompleted, resets seekCount and wakes one thread waiting on the loader's lock.
 * It then starts the player whenever the loader is not paused and the player is idle.
 */
package app.sticker2;

import app.render.LogUtils;

import android.media.MediaPlayer;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final AsyncLoader owner;

    public SeekCompleteListener(AsyncLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        AsyncLoader loader = owner;
        
        if (loader.exportSeeking) {//特殊seek
            
            loader.paused = false;
            loader.seekCompleted=true;
            loader.seekCount = 0;
            try {
                // notify must be called while holding the lock's monitor, or it throws
                // IllegalMonitorStateException.
                synchronized (loader.lock) {
                    loader.lock.notify();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.logInfo("PlayManager", "play: setOnSeekCompleteListener export=  " + mp.getCurrentPosition());
        }
        // paused was cleared above, so an export seek always restarts an idle player.
        if (!loader.paused && !mp.isPlaying()) {
            mp.start();
        }
    }
}
