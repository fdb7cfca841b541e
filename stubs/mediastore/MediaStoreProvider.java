// Stand-in for the device's media store (a device part Robolectric lacks), registered by the start
// and the tests under the authority "media", never by the app. It serves the image and video files
// of one folder (the setting "media.folder"): each subfolder is an album (bucket), a file's row
// holds its id, path, album, name, type, size, dates and, for images, its size in pixels. Queries
// take the columns asked for, "column = ?" selections joined by AND, and a "column [ASC|DESC]" order.
// An insert makes an empty file under the relative path and name given (as a camera's output), and
// a row's file opens for reading and writing.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class MediaStoreProvider extends ContentProvider {
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "webp", "gif");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "webm", "mkv");
    private static final List<String> COLUMNS = Arrays.asList(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT);

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        boolean videos = segments.contains("video");
        List<Object[]> rows = new ArrayList<>();
        List<File> files = new ArrayList<>();
        collect(new File(System.getProperty("media.folder", "")), files);
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            String extension = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if (!(videos ? VIDEOS : IMAGES).contains(extension)) continue;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            if (!videos) BitmapFactory.decodeFile(file.getPath(), bounds);
            // Unlike the device media store, DURATION is always 0 for videos and their WIDTH and
            // HEIGHT are null; only images get a pixel size, from the bounds-only decode.
            rows.add(new Object[]{id(file), file.getPath(), file.getParentFile().getName(), file.getName(),
                    (videos ? "video/" : "image/") + (extension.equals("jpg") ? "jpeg" : extension), file.length(),
                    file.lastModified() / 1000, file.lastModified() / 1000, videos ? 0L : null,
                    videos ? null : bounds.outWidth, videos ? null : bounds.outHeight});
        }
        if (segments.size() > 3) rows.removeIf(row -> !String.valueOf(row[0]).equals(segments.get(3)));
        if (selection != null) {
            String[] clauses = selection.split("(?i)\\s+and\\s+");
            for (int c = 0; c < clauses.length; c++) {
                // Only "column = ?" clauses joined by AND are understood, not general SQL as in
                // the media store; an unknown column gives index -1 and so removes every row.
                int column = COLUMNS.indexOf(clauses[c].replaceAll("\\s*=\\s*\\?\\s*$", "").trim());
                String value = selectionArgs[c];
                rows.removeIf(row -> column < 0 || !String.valueOf(row[column]).equals(value));
            }
        }
        if (sortOrder != null && !sortOrder.isEmpty()) {
            String[] order = sortOrder.trim().split("\\s+");
            int column = COLUMNS.indexOf(order[0]);
            boolean descending = order.length > 1 && order[1].equalsIgnoreCase("DESC");
            rows.sort((a, b) -> {
                int result = a[column] instanceof Long ? Long.compare((Long) a[column], (Long) b[column]) : String.valueOf(a[column]).compareTo(String.valueOf(b[column]));
                return descending ? -result : result;
            });
        }
        String[] columns = projection == null ? COLUMNS.toArray(new String[0]) : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                int column = COLUMNS.indexOf(columns[c]);
                values[c] = column < 0 ? null : row[column];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** A file's id: the same for the same path, whatever else the folder holds. */
    private static long id(File file) {
        return file.getPath().hashCode() & 0x7fffffffL;
    }

    private static void collect(File folder, List<File> files) {
        File[] children = folder.listFiles();
        if (children == null) return;
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) collect(child, files);
            else files.add(child);
        }
    }

    @Override
    public String getType(Uri uri) {
        // The media store answers a MIME type for its uris; this stub always gives null.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        File file = new File(new File(System.getProperty("media.folder", ""), relativePath == null ? "" : relativePath),
                values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } catch (java.io.IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, id(file));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!row.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is deleted and 0 is returned, where the media store removes the matching rows
        // and their files.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // No row is changed here, and update always returns 0.
        return 0;
    }
}
