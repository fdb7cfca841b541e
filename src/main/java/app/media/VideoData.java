/*
 * Holds a video url with its width and height, marks whether it plays directly, and picks one
 * entry from a list by preferred height.
 */
package app.media;

import java.util.ArrayList;

import app.image.Logger;
import app.model2.KeyedValue;

public final class VideoData extends KeyedValue<String> {
    public final boolean direct;

    public VideoData(String passThrough, int width, int height) {
        super(passThrough);

        // Width goes into rank and height into version. selectQuality compares version, so quality
        // here means height.
        this.rank = width;
        this.version = height;
        // Only a url ending in .m3u8, an HLS playlist, counts as not direct.
        this.direct = !passThrough.endsWith(".m3u8");
    }

    // Picks the highest quality not above the preferred one, or else the lowest one above it.
    public static VideoData selectQuality(ArrayList<VideoData> urls, int preferredQuality) {
        VideoData videoData = null;
        int acceptedQuality = 0;
        for (VideoData data : urls) {
            int quality = data.version;
            // Example with preferred 720 and heights 1080, 480, 720. 1080 is taken first. 480
            // replaces it because it fits under 720 while 1080 did not. 720 then replaces 480 as
            // the larger fitting one. An empty list returns null and logs 0p.
            if (null == videoData || (quality <= preferredQuality && acceptedQuality > preferredQuality) || (quality <= preferredQuality && quality > acceptedQuality) || (quality > preferredQuality && quality < acceptedQuality)) {
                videoData = data;
                acceptedQuality = quality;
            }
        }

        Logger.log(null, "VideoData: Accepted videoData quality = " + acceptedQuality + "p");
        return videoData;
    }
}
