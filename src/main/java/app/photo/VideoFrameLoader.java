/*
 * Observable source that pulls one frame from a video file with MediaMetadataRetriever. The
 * retriever is released in finally whether or not extraction worked. A frame is emitted as the
 * single onNext, and a missing frame is reported through onError. It runs on whatever scheduler
 * subscribeOn picks; PhotoAdapter uses io.
 */
package app.photo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFrameLoader implements ObservableOnSubscribe<Bitmap> {
    public final PhotoAdapter adapter;
    public final String filePath;

    public VideoFrameLoader(PhotoAdapter adapter, String str) {
        this.adapter = adapter;
        this.filePath = str;
    }

    @Override
    public final void subscribe(ObservableEmitter<Bitmap> emitter) {
        PhotoAdapter this$0 = adapter;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String filePath = this.filePath;
        Intrinsics.checkNotNullParameter(filePath, "$filePath");

        // Load frame
        Bitmap bitmap;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // Load thumbnail
            mediaMetadataRetriever.setDataSource(filePath);
            // With no arguments, the platform chooses which frame to return.
            bitmap = mediaMetadataRetriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null frame is never passed to onNext; it goes to onError as a
        // NullPointerException with the message "bitmap = null".
        if (bitmap == null) {
            emitter.onError(new NullPointerException("bitmap = null"));
        } else {
            emitter.onNext(bitmap);
        }
        // onComplete runs on both paths, after either call.
        emitter.onComplete();

    }
}
