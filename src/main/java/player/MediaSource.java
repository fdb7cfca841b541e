/*
 * Pairs a VideoPlayer2 with a text label, both fixed at construction.
 */
package player;

public final class MediaSource {

    public final VideoPlayer2 source;

    public final String label;

    public MediaSource(VideoPlayer2 videoPlayer2, String str) {
        this.source = videoPlayer2;
        this.label = str;
    }
}
