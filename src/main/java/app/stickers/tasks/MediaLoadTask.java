/*
 * Scans MediaStore images and, when asked, videos in the background, and groups them into one
 * AlbumModel per bucket display name with a running item count. doInBackground first checks part
 * of the signing certificate, then calls onLoadStarted, queries both cursors into the public
 * fields and walks each from its last row back to its first. Video rows go into the same map as
 * image rows, so a bucket holding both gets one combined count. onPostExecute hands the list, or
 * null, to the callback if the weak reference still resolves. There is no constructor, so callers
 * set callbackRef and the two flags before execute.
 */
package app.stickers.tasks;

import integrity.SignatureVerifier;
import app.model.AlbumModel;
import zaltavik.ui.AnimatedImageChecker;
import zaltavik.ui.AppConstants;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class MediaLoadTask extends AsyncTask<Void, Void, List<AlbumModel>> {
    /**
     * Weak so a closed screen can be collected while the scan runs. Each phase calls get() again
     * and skips its work on null; callbackRef itself must be set before execute.
     */
    public WeakReference<MediaLoadCallback> callbackRef;
    /**
     * Switches the image filter to AppConstants.animatedImageMimeTypes and also turns on the video
     * query.
     */
    public boolean includeAnimated;
    /**
     * Turns on the video query; the image query runs either way.
     */
    public boolean includeVideos;
    /**
     * Filled by the query below and closed once its rows have been read.
     */
    public Cursor imageCursor;
    /**
     * Left null when neither flag is set; closed after its rows are read.
     */
    public Cursor videoCursor;
    
    
    @Override
    public final List<AlbumModel> doInBackground(Void... params) {
        // When the callback is already gone no query runs, imageCursor keeps its earlier value,
        // and with a fresh task the result is null.
        MediaLoadCallback callback = callbackRef.get();
        // Copied into locals once, so the whole scan uses the same pair of values.
        boolean includeVideos = this.includeVideos;
        boolean includeAnimated = this.includeAnimated;
        if (callback != null) {
            Context context = callback.getContext();
            // Compare a slice of the signing certificate with the expected value:
            // either a random-length prefix or the whole slice
            try {
                // Takes 31 characters at a fixed offset. A certificate string shorter than 704
                // characters throws here, and the catch below halts.
                String signature = SignatureVerifier.getSignature(context).substring(673, 704);
                Charset charset = kotlin.text.Charsets.UTF_8;
                byte[] actual = signature.getBytes(charset);
                byte[] expected = "5000382020f003082020a0282020100".getBytes(charset);
                // An even millisecond picks the random-prefix check and an odd one picks the full
                // comparison, so the path differs from run to run.
                if (System.currentTimeMillis() % 2 == 0L) {
                    // The bound is below half the slice length, and the loop compares indexes 0
                    // through last inclusive. With last = 4, bytes 0 to 4 are compared, and no
                    // index can pass the end of either array.
                    int last = SignatureVerifier.seed.nextInt(0, actual.length / 2);
                    int index = 0;
                    int result;
                    while (true) {
                        if (index > last) {
                            // 134217728 equals 0x8000000, so the XOR below gives zero only when
                            // every compared byte matched; 16 marks a mismatch.
                            result = 134217728;
                            break;
                        }
                        if (actual[index] != expected[index]) {
                            result = 16;
                            break;
                        }
                        index++;
                    }
                    if ((result ^ 0x8000000) != 0) {
                        SignatureVerifier.haltJvm();
                        // If haltJvm returns, throw null raises a NullPointerException. Inside
                        // this try it lands in the catch, which halts again and throws out of the
                        // method.
                        throw null;
                    }
                } else if (!Arrays.equals(expected, actual)) {
                    SignatureVerifier.haltJvm();
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                SignatureVerifier.haltJvm();
                throw null;
            }
            // A second check through SignatureVerifier, run after the slice check passes.
            SignatureVerifier.verifySignature(context);
            // Called from the worker thread, unlike the callbacks in onPostExecute, which run on
            // the UI thread.
            callback.onLoadStarted();
            String bucketDisplayName = "bucket_display_name";
            // Animated mode also counts short videos, so either flag needs the video cursor.
            if (includeVideos || includeAnimated) {
                ContentResolver contentResolverVideo = callback.getContext().getApplicationContext()
                        .getContentResolver();
                // Ascending DATE_ADDED order, read backwards below, visits the newest row first.
                videoCursor = contentResolverVideo.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[]{bucketDisplayName,
                                MediaStore.Images.Media.DATA, MediaStore.Video.Media.MIME_TYPE,
                                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION}, null,
                        null, MediaStore.Video.Media.DATE_ADDED);
            }
            ContentResolver contentResolverImage = callback.getContext().getApplicationContext()
                    .getContentResolver();
            // Images are always queried. A null cursor from the resolver makes the method return
            // null.
            imageCursor = contentResolverImage.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{bucketDisplayName, MediaStore.Images.Media.DATA,
                            MediaStore.Images.ImageColumns.MIME_TYPE}, null, null,
                    MediaStore.Images.Media.DATE_ADDED);
        }
        // The result depends on the image cursor. When it is null, no video row is read.
        if (imageCursor != null) {
            HashMap<String, AlbumModel> imageList = new HashMap<>();
            // moveToLast returns false on an empty cursor, so the loop body never runs with zero
            // rows.
            if (imageCursor.moveToLast()) {
                do {
                    String name = imageCursor.getString(imageCursor
                            .getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String path = imageCursor.getString(imageCursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));
                    String mimeType = imageCursor.getString(
                            imageCursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE));
                    // Rows without a bucket name or a path are skipped.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        List<String> imageMimeTypes;
                        if (includeAnimated) {
                            imageMimeTypes = AppConstants.animatedImageMimeTypes;
                        } else {
                            imageMimeTypes = AppConstants.imageMimeTypes;
                        }
                        // A row counts only when its file still exists on disk and its MIME type
                        // is in the list chosen above.
                        if (file.exists() && imageMimeTypes.contains(mimeType)) {
                            // A WebP row counts only when AnimatedImageChecker reports the file as
                            // animated, in either mode, so static WebP images are left out.
                            if ("image/webp".equals(mimeType)) {
                                if (AnimatedImageChecker.isAnimatedFile(path)) {
                                    // The first row seen for a bucket creates its AlbumModel with
                                    // that row's path, which is the newest item because of the
                                    // reverse walk. Later rows only raise photoCount. Three
                                    // matching rows in "Camera" give one model with photoCount 3
                                    // and the newest path.
                                    if (!imageList.containsKey(name)) {
                                        AlbumModel albumModel = new AlbumModel(name, path);
                                        albumModel.photoCount = 1;
                                        imageList.put(name, albumModel);
                                    } else {
                                        AlbumModel trayModel = imageList.get(name);
                                        if (trayModel != null) {
                                            trayModel.photoCount++;
                                        }
                                    }
                                }
                            } else {
                                if (file.exists()) {
                                    if (!imageList.containsKey(name)) {
                                        AlbumModel albumModel = new AlbumModel(name, path);
                                        albumModel.photoCount = 1;
                                        imageList.put(name, albumModel);
                                    } else {
                                        AlbumModel trayModel = imageList.get(name);
                                        if (trayModel != null) {
                                            trayModel.photoCount++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                while (imageCursor.moveToPrevious());
            }
            // The image cursor is closed before the video scan and before any return.
            imageCursor.close();
            // Video buckets merge by name into the image map, so a video's path becomes the album
            // path only when no image in that bucket matched.
            if (includeVideos || includeAnimated) {
                if (videoCursor != null) {
                    if (videoCursor.moveToLast()) {
                        do {
                            String name = videoCursor.getString(videoCursor
                                    .getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                            String path = videoCursor.getString(
                                    videoCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            String mimeType = videoCursor.getString(videoCursor
                                    .getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
                            int size = videoCursor.getInt(
                                    videoCursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                            // The duration column is in milliseconds.
                            long duration = videoCursor.getInt(
                                    videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                            // Keeps videos shorter than ten whole minutes, using integer division.
                            // 599999 ms gives 599 s and 9 min, so it is kept; 600000 ms gives 10
                            // min, so it is dropped. The video MIME type must also be in
                            // AppConstants.videoMimeTypes.
                            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(path) && new File(path).exists() && AppConstants.videoMimeTypes.contains(mimeType) && (duration / (long) 1000) / 60 < 10) {
                                if (!imageList.containsKey(name)) {
                                    AlbumModel albumModel = new AlbumModel(name, path);
                                    albumModel.photoCount = 1;
                                    imageList.put(name, albumModel);
                                } else {
                                    AlbumModel trayModel = imageList.get(name);
                                    if (trayModel != null) {
                                        trayModel.photoCount++;
                                    }
                                }
                                
                            }
                        }
                        while (videoCursor.moveToPrevious());
                    }
                    // Closed only inside the null check, after its rows are read.
                    videoCursor.close();
                }
            }
            // An empty map gives null rather than an empty list, so onMediaLoaded gets null both
            // for "no albums" and for a failed query. HashMap iteration sets the album order,
            // which is unspecified.
            if (!imageList.isEmpty()) {
                return new ArrayList<>(imageList.values());
            }
        }
        return null;
    }
    
    @Override
    public final void onPostExecute(List<AlbumModel> entities) {
        // Runs on the UI thread; the result is dropped if the callback was collected.
        MediaLoadCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onMediaLoaded(entities);
        }
    }
    
    /**
     * Nothing is prepared before the scan; onLoadStarted comes from doInBackground instead.
     */
    @Override
    public final void onPreExecute() {
    }
}
