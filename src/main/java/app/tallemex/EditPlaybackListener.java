/*
 * Playback listener for the edit screen. Its only behavior is logging an analytics event when
 * playback fails; start, seek, stop and prepared callbacks do nothing.
 */
package app.tallemex;

import app.analytics.Analytics;
import velrotix.whatsappstickers.personalstickersforwhatsapp.analytics.EventName;
import velrotix.whatsappstickers.personalstickersforwhatsapp.talleMex.WebpEditWebpActivity;
import media.FrameSize;
import app.sticker2.PlaybackListener;

public final class EditPlaybackListener implements PlaybackListener {
    public final WebpEditWebpActivity activity;

    public EditPlaybackListener(WebpEditWebpActivity webpEditWebpActivity) {
        this.activity = webpEditWebpActivity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(Exception exc) {
        // The event carries only the fixed "PlaybackFailure_Edit" label and not the exception, so
        // every playback error is counted the same way.
        EventName name = EventName.AnimatedStickerException;
        Analytics.logEvent(this.activity, name, "PlaybackFailure_Edit");
    }

    @Override
    public final void onSeek(long position) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPrepared(FrameSize size, long duration) {
    }
}
