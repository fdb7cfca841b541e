/*
 * Lists the images, and optionally the videos, of one MediaStore bucket on a background thread and
 * hands the list to a weakly held callback on the main thread. doInBackground first runs two
 * checks that compare slices of the app signature and halt on a mismatch. It then queries the
 * video and image tables filtered by bucket name and walks each cursor from last row to first. It
 * keeps rows whose file exists and whose MIME type, animation or duration qualifies, and closes
 * each cursor. The caller must set listener and bucketName before execute; a null bucketName
 * yields an empty list.
 */
package app.stickers.tasks;

import integrity.SignatureVerifier;
import app.model.PhotoModel;
import zaltavik.ui.AnimatedImageChecker;
import zaltavik.ui.AppConstants;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each run overwrites imageCursor and videoCursor, so one instance serves one execute.
 */
public final class MediaListTask extends AsyncTask<Void, Void, List<PhotoModel>> {
    /**
     * Assigned and closed inside doInBackground; if the query is skipped it keeps its earlier
     * value, normally null.
     */
    public Cursor imageCursor;
    public Cursor videoCursor;
    /**
     * Held weakly, so get() can return null once the callback is collected; then no query runs and
     * no result is delivered. The reference itself must not be null, or get() throws.
     */
    public WeakReference<MediaListCallback> listener;
    public String bucketName;
    /**
     * When either this or includeAnimated is true, the video table is queried as well.
     */
    public boolean loadVideos = false;
    /**
     * Also switches the allowed image MIME list to AppConstants.animatedImageMimeTypes.
     */
    public boolean includeAnimated = false;

    @Override
    public final List<PhotoModel> doInBackground(Void... params) {
        // Flags are read once into locals, so later field changes do not affect this run.
        MediaListCallback callbackList = listener.get();
        boolean loadVideosLocal = (boolean) loadVideos;
        boolean animatedImagesLocal = (boolean) includeAnimated;
        if (callbackList != null) {
            String bucketNameLocal = bucketName;
            if (bucketNameLocal != null) {
                Context context = callbackList.getContext();
                // compare a slice of the app signature with the expected value, either a random prefix or all of it
                try {
                    // The slice runs from 2195 up to 2226, 31 characters, matching the
                    // 31-character expected literal; a shorter signature throws and reaches the
                    // halting handler.
                    String signature = SignatureVerifier.getSignature(context).substring(2195, 2226);
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    byte[] actual = signature.getBytes(charset);
                    byte[] expected = "8bfe910e5d249c9b112448ac7a5f344".getBytes(charset);
                    // Clock parity picks the mode. On an even millisecond only bytes 0 through
                    // limit are compared, with limit taken from SignatureVerifier.seed and
                    // bounded by half the slice. Otherwise the whole slice must match.
                    if (System.currentTimeMillis() % 2 == 0L) {
                        // For the 31-byte slice, actual.length / 2 is 15, the bound passed to
                        // nextInt, so at most the first half of the slice is checked on this path.
                        int limit = SignatureVerifier.seed.nextInt(0, actual.length / 2);
                        int index = 0;
                        int result;
                        while (true) {
                            // The loop ends with 134217728, which equals 0x8000000, only after
                            // every byte from 0 to limit has matched; the first mismatch sets 16
                            // instead.
                            if (index > limit) {
                                result = 134217728;
                                break;
                            }
                            if (actual[index] != expected[index]) {
                                result = 16;
                                break;
                            }
                            index++;
                        }
                        // 134217728 ^ 0x8000000 is 0, so only the all-match outcome passes; 16 ^
                        // 0x8000000 is nonzero and halts.
                        if ((result ^ 0x8000000) != 0) {
                            SignatureVerifier.haltJvm();
                            // Inside the try, this NullPointerException is caught by the handler
                            // below, which halts again and throws outside the try.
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
                try {
                    // Second check on the slice 1404 to 1435, also 31 characters, run the same
                    // way; both must pass before any query.
                    String signature = SignatureVerifier.getSignature(context).substring(1404, 1435);
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    byte[] actual = signature.getBytes(charset);
                    byte[] expected = "9ba08f4f464699905f42f91d2a07f60".getBytes(charset);
                    if (System.currentTimeMillis() % 2 == 0L) {
                        int limit = SignatureVerifier.seed.nextInt(0, actual.length / 2);
                        int index = 0;
                        int result;
                        while (true) {
                            if (index > limit) {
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
                if (loadVideosLocal || animatedImagesLocal) {
                    // Filters on the bucket's display name through a bound argument and sorts by
                    // DATE_ADDED ascending.
                    videoCursor = callbackList.getContext().getApplicationContext().getContentResolver().query(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            new String[]{
                                    MediaStore.Video.Media._ID,
                                    MediaStore.Video.Media.DATA,
                                    MediaStore.Video.Media.MIME_TYPE,
                                    MediaStore.Video.Media.DURATION,
                                    MediaStore.Video.Media.SIZE
                            },
                            MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " =?",
                            new String[]{bucketNameLocal},
                            MediaStore.Video.Media.DATE_ADDED);
                }
                // Runs only when the callback is alive, bucketName is set and both checks passed.
                imageCursor = callbackList.getContext().getApplicationContext().getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{
                                MediaStore.Images.Media._ID,
                                MediaStore.Images.Media.DATA,
                                MediaStore.Images.Media.MIME_TYPE,
                                MediaStore.Images.Media.SIZE
                        },
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?",
                        new String[]{bucketNameLocal},
                        MediaStore.Images.Media.DATE_ADDED);
            }
        }

        // A null image cursor, from a skipped or failed query, gives an empty list; an open video
        // cursor is closed first so it does not stay open.
        if (imageCursor == null) {
            if ((loadVideosLocal || animatedImagesLocal) && videoCursor != null) videoCursor.close();
            return new ArrayList<>();
        }
        List<PhotoModel> inCopy = new ArrayList<>();
        // Rows are sorted oldest first, so walking from last to first yields newest first.
        if (imageCursor.moveToLast()) {
            do {
                long id = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media._ID));
                String path = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String mimeType = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                int size = imageCursor.getInt(imageCursor.getColumnIndex(MediaStore.Images.Media.SIZE));

                File file = new File(path);
                // includeAnimated selects which MIME list a row must be in.
                List<String> validTypes = animatedImagesLocal ? AppConstants.animatedImageMimeTypes : AppConstants.imageMimeTypes;
                // A row is kept only if its file exists and its MIME type is allowed; a webp must
                // also be reported animated by AnimatedImageChecker, while other types skip that
                // test.
                if (file.exists() && validTypes.contains(mimeType) &&
                        ("image/webp".equals(mimeType) == false || AnimatedImageChecker.isAnimatedFile(path)))
                    inCopy.add(new PhotoModel(id, bucketName, path, size, 0, 0));
            } while (imageCursor.moveToPrevious());
        }
        // Closed before the video pass, whatever the row count.
        imageCursor.close();

        if (loadVideosLocal || animatedImagesLocal) {
            if (videoCursor != null) {
                if (videoCursor.moveToLast()) {
                    do {
                        long id = videoCursor.getLong(videoCursor.getColumnIndex(MediaStore.Video.Media._ID));
                        String path = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        String mimeType = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
                        // MediaStore stores duration in milliseconds; it is read as int and
                        // widened to long.
                        long duration = videoCursor.getInt(videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                        int size = videoCursor.getInt(videoCursor.getColumnIndex(MediaStore.Video.Media.SIZE));

                        // Integer division: 599999 ms gives 599 s, then 9 minutes, kept; 600000 ms
                        // gives 10 minutes, dropped, so only videos under ten minutes pass.
                        long durationMins = (duration / 1000) / 60;
                        if (durationMins < 10) {
                            File file = new File(path);
                            // Videos are appended after every image, so the list is images newest
                            // first, then videos newest first.
                            if (file.exists() && AppConstants.videoMimeTypes.contains(mimeType))
                                inCopy.add(new PhotoModel(id, bucketName, path, size, 0, duration));
                        }
                    } while (videoCursor.moveToPrevious());
                }
                videoCursor.close();
            }
        }
        // Never null: an empty list when nothing matched.
        return inCopy;
    }

    @Override
    public final void onPostExecute(List<PhotoModel> result) {
        MediaListCallback callbackList = listener.get();
        if (callbackList != null) callbackList.onMediaLoaded(result);
    }

    @Override
    public final void onPreExecute() {}
}
