package app.photo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pulls one frame from a video file to use as its thumbnail.
 */
public final class VideoFrameLoader implements ha.b_2 {
    public final PhotoAdapter adapter;
    public final String filePath;

    public VideoFrameLoader(PhotoAdapter adapter, String str) {
        this.adapter = adapter;
        this.filePath = str;
    }

    @Override
    public final void b(qa.b_2.a_2 emitter) {
        PhotoAdapter this$0 = adapter;
        Intrinsics.f(this$0, "this$0");
        String filePath = this.filePath;
        Intrinsics.f(filePath, "$filePath");

        // Load frame
        Bitmap bitmap;
        // Any failure, including a path that can't be opened, is caught and treated as no frame.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // Load thumbnail
            mediaMetadataRetriever.setDataSource(filePath);
            bitmap = mediaMetadataRetriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        // A null frame is never passed to emitter.e; it goes to emitter.c as a
        // NullPointerException with the message "bitmap = null".
        if (bitmap == null) {
            emitter.c(new NullPointerException("bitmap = null"));
        } else {
            emitter.e(bitmap);
        }
        // emitter.a runs on both paths, after either call.
        emitter.a();

    }
}
