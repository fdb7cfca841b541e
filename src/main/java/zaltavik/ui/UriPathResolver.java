/*
 * Tries to turn a document, content or file URI into a file-system path. getPathFromUri branches
 * on the kind of URI. External-storage documents on the primary volume map to the external storage
 * directory, downloads and media documents become content URIs resolved by queryFilePath, other
 * content URIs are queried directly, and file URIs return their path. queryFilePath reads the
 * "_data" column of the first matching row. Any case not covered returns null.
 */
package zaltavik.ui;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UriPathResolver {
    /**
     * Reads only the first row and closes the cursor on every path, including a rethrown
     * throwable. For example, a media table URI with selection "_id=?" and args {"42"} returns
     * that row's _data value.
     */
    public static String queryFilePath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return null;
            }
            // getColumnIndexOrThrow throws when the provider has no _data column; that exception
            // is caught below and the result becomes null.
            path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            path = null;
        } catch (Throwable t) {
            if (cursor != null) {
                cursor.close();
            }
            throw t;
        }
        return path;
    }

    public static final String getPathFromUri(Context context, Uri uri) {
        String[] ref;
        String str;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Split the document id on ':' into storage type and relative path
                Pattern pattern = Pattern.compile(":");
                Matcher matcher = pattern.matcher(docId);
                List parts;
                if (!matcher.find()) {
                    parts = java.util.Collections.singletonList(docId);
                } else {
                    ArrayList<String> found = new ArrayList<>(10);
                    int start = 0;
                    do {
                        // Each match closes the current piece, and the tail after the last colon
                        // is added after the loop, so "primary:DCIM/a.jpg" splits into "primary"
                        // and "DCIM/a.jpg".
                        found.add(docId.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    found.add(docId.subSequence(start, docId.length()).toString());
                    parts = found;
                }
                String[] split = (String[]) parts.toArray(new String[0]);
                // Only the primary volume is mapped, compared without regard to case, so that
                // example gives the external storage directory plus "/DCIM/a.jpg". Other volumes
                // fall through to null.
                if (kotlin.text.StringsKt.equals("primary", split[0], true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri fromPath = Uri.parse("content://downloads/public_downloads");
                // The downloads document id must parse as a long, or this method returns null.
                Number valueOf;
                try {
                    valueOf = Long.valueOf(DocumentsContract.getDocumentId(uri));
                } catch (NumberFormatException e) {
                    return null;
                }
                Uri contentUri = ContentUris.withAppendedId(fromPath, valueOf.longValue());
                return queryFilePath(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String docId2 = DocumentsContract.getDocumentId(uri);
                // Split the document id on ':' into media type and row id
                Pattern pattern = Pattern.compile(":");
                Matcher matcher = pattern.matcher(docId2);
                List parts2;
                if (!matcher.find()) {
                    parts2 = java.util.Collections.singletonList(docId2);
                } else {
                    ArrayList<String> found = new ArrayList<>(10);
                    int start = 0;
                    do {
                        found.add(docId2.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    found.add(docId2.subSequence(start, docId2.length()).toString());
                    parts2 = found;
                }
                String[] split2 = (String[]) parts2.toArray(new String[0]);
                String type = split2[0];
                Uri contentUri;
                // The type picks the MediaStore table, and any type other than image, video or
                // audio leaves the URI null.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
                }
                ref = new String[]{split2[1]};
                if (contentUri != null) {
                    // An id of "image:42" queries the images table for the row with _id 42.
                    return queryFilePath(context, contentUri, "_id=?", ref);
                }
                return null;
            }
            return null;
        } else if (kotlin.text.StringsKt.equals("content", uri.getScheme(), true)) {
            // Content URIs that are not documents are queried directly for their _data column.
            return queryFilePath(context, uri, null, null);

        } else {
            if (kotlin.text.StringsKt.equals("file", uri.getScheme(), true)) {
                // File URIs return their path component as is.
                str = uri.getPath();
                return str;
            }
        }
        return null;
    }
}
