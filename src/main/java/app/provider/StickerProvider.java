package app.provider;

import debug.DebugLog;
import app.model.Sticker;

import app.model.StickerPack;

import zaltavik.ui.StickerPackUtil;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import cloudstore.CloudStoreManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;


public abstract class StickerProvider extends ContentProvider {
    /**
     * Static, so it outlives this instance; null until onCreate runs.
     */
    public static Context appContext;

    /**
     * Adds one row per pack in the column order below; publisher, store link and the five columns
     * after it are constant, and an empty list gives a cursor with columns but no rows.
     */
    public final MatrixCursor buildCursor(Uri uri, List<StickerPack> list) {
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website", "image_data_version", "animated_sticker_pack"});
        for (StickerPack stickerPack2 : list) {
            MatrixCursor.RowBuilder newRow = matrixCursor.newRow();
            newRow.add(stickerPack2.identifier);
            // isEmpty covers both null and empty names, so every row has a display name.
            if (TextUtils.isEmpty(stickerPack2.packName)) {
                newRow.add("Sticker Pack");
            } else {
                newRow.add(stickerPack2.packName);
            }
            newRow.add("You");
            if (stickerPack2.isLoaded) {
                newRow.add("icon.png");
            } else {
                newRow.add("main.png");
            }
            newRow.add("https://play.google.com/store/apps/details?id=com.example.stickers");
            newRow.add("");
            newRow.add("");
            newRow.add("");
            newRow.add("");
            newRow.add("");
            // visibility fills the image_data_version column.
            newRow.add(Integer.valueOf(stickerPack2.visibility));
            newRow.add(Integer.valueOf(stickerPack2.isAnimated ? 1 : 0));
        }
        Context context = getContext();
        // Throws NullPointerException if the provider has no context, before the notification URI
        // is set.
        Objects.requireNonNull(context);
        matrixCursor.setNotificationUri(context.getContentResolver(), uri);
        return matrixCursor;
    }

    /**
     * Writes are not supported: delete and update report 0 rows and insert returns null.
     */
    @Override // android.content.ContentProvider
    public final int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    public abstract String getAuthority();

    @Override // android.content.ContentProvider
    public final String getType(Uri uri) {
        DebugLog.log("getType uri = " + uri);
        switch (getUriMatcher().match(uri)) {
            case 1:
                return "vnd.android.cursor.dir/vnd." + getAuthority() + ".metadata";
            case 2:
                return "vnd.android.cursor.item/vnd." + getAuthority() + ".metadata";
            case 3:
                return "vnd.android.cursor.dir/vnd." + getAuthority() + ".stickers";
            case 4:
                return "image/webp";
            case 5:
                return "image/png";
            case 6:
                return "application/vnd.velrotix.whatsappstickers.wa_stickers_n_archive";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override // android.content.ContentProvider
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    public abstract List<StickerPack> loadStickerPacks(Context context);

    @Override // android.content.ContentProvider
    public final boolean onCreate() {
        appContext = getContext();
        // Every addURI goes through getUriMatcher(), so a subclass must return the same matcher on
        // each call or query and getType will not see these patterns; codes 4 and 5 are not
        // registered here.
        getUriMatcher().addURI(getAuthority(), "metadata", 1);
        getUriMatcher().addURI(getAuthority(), "metadata/*", 2);
        getUriMatcher().addURI(getAuthority(), "stickers/*", 3);
        getUriMatcher().addURI(getAuthority(), "share_pack", 6);
        return true;
    }

    @Override // android.content.ContentProvider
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        int match = getUriMatcher().match(uri);
        if (match == 1) {
            // Cloud packs are appended after local ones with no check for repeated identifiers.
            if (!CloudStoreManager.getInstance().stickerPackItems.isEmpty()) {
                ArrayList arrayList = new ArrayList(loadStickerPacks(getContext()));
                arrayList.addAll(CloudStoreManager.getInstance().stickerPackItems);
                return buildCursor(uri, arrayList);
            }
            return buildCursor(uri, loadStickerPacks(getContext()));
        } else if (match != 2) {
            if (match != 3) {
                if (match == 6) {
                    // The row holds the name query parameter, which may be null, and the share
                    // file's length, which File.length reports as 0 when the file is missing.
                    String queryParameter = uri.getQueryParameter("name");
                    File file = new File(StickerPackUtil.getSharePackFile(getContext()));
                    MatrixCursor matrixCursor = new MatrixCursor(new String[]{"_display_name", "_size"});
                    MatrixCursor.RowBuilder newRow = matrixCursor.newRow();
                    newRow.add(queryParameter);
                    newRow.add(Long.valueOf(file.length()));
                    return matrixCursor;
                }
                throw new IllegalArgumentException("Unknown URI: " + uri);
            }
            DebugLog.log("getStickersForAStickerPack uri = " + uri);
            String lastPathSegment = uri.getLastPathSegment();
            MatrixCursor matrixCursor2 = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            // stays true until a local pack has delivered at least one sticker
            boolean z = true;
            for (StickerPack stickerPack : loadStickerPacks(getContext())) {
                // Only the first local pack with this identifier that is marked created is used;
                // its stickers are sorted in place, and at most 30 are returned, with no emoji.
                if (lastPathSegment.equals(stickerPack.identifier) && stickerPack.isCreated) {
                    Collections.sort(stickerPack.stickers);
                    int i = 0;
                    while (i < stickerPack.stickers.size() && i < 30) {
                        matrixCursor2.addRow(new Object[]{stickerPack.stickers.get(i).fileName, ""});
                        i++;
                        z = false;
                    }
                    break;
                }
            }
            // Cloud packs are searched when no local sticker was added, which also covers a
            // matching local pack with no stickers; every matching cloud pack adds all its
            // stickers with no cap.
            if (z) {
                Iterator<StickerPack> it = CloudStoreManager.getInstance().stickerPackItems.iterator();
                while (it.hasNext()) {
                    StickerPack next = it.next();
                    if (lastPathSegment.equals(next.identifier)) {
                        Iterator<Sticker> it2 = next.stickers.iterator();
                        while (it2.hasNext()) {
                            matrixCursor2.addRow(new Object[]{it2.next().fileName, TextUtils.join(",", new ArrayList())});
                        }
                    }
                }
            }
            Context context = getContext();
            Objects.requireNonNull(context);
            matrixCursor2.setNotificationUri(context.getContentResolver(), uri);
            return matrixCursor2;
        } else {
            // For metadata/<id>, the first local pack with that identifier wins, then the first
            // cloud pack; with no match the cursor has no rows.
            String lastPathSegment2 = uri.getLastPathSegment();
            for (StickerPack stickerPack2 : loadStickerPacks(getContext())) {
                if (lastPathSegment2.equals(stickerPack2.identifier)) {
                    return buildCursor(uri, Collections.singletonList(stickerPack2));
                }
            }
            if (CloudStoreManager.instance != null) {
                Iterator<StickerPack> it3 = CloudStoreManager.getInstance().stickerPackItems.iterator();
                while (it3.hasNext()) {
                    StickerPack next3 = it3.next();
                    if (lastPathSegment2.equals(next3.identifier)) {
                        return buildCursor(uri, Collections.singletonList(next3));
                    }
                }
                return buildCursor(uri, new ArrayList());
            }
            return buildCursor(uri, new ArrayList());
        }
    }

    @Override // android.content.ContentProvider
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    public abstract UriMatcher getUriMatcher();
}
