/*
 * Serves sticker pack data to other apps as a read-only content provider. A subclass supplies the
 * packs, the URI matcher and the authority. onCreate registers URI patterns on that matcher under
 * codes 1 to 6, and both getType and query switch on those codes. query sends the all-packs and
 * one-pack metadata requests to buildMetadataCursor, the latter through buildPackCursor. It sends
 * sticker lists to buildStickerCursor and the share_pack URI to buildFileInfoCursor.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.Sticker;
import app.model.StickerPack;
import debug.DebugLog;
import zaltavik.ui.StickerPackUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class BaseContentProvider extends ContentProvider {


    /**
     * Builds one row per pack with ten columns but fills only the first five, so the later columns
     * read as null. Whatever the pack holds, the publisher is the literal You and the icon is
     * main.png. Setting the notification URI lets observers of this URI be told of changes.
     */
    private Cursor buildMetadataCursor(Uri uri, List<StickerPack> stickerPacks) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon"
            , "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website"
        });
        for (StickerPack stickerPack : stickerPacks) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            builder.add(stickerPack.identifier);
            builder.add(stickerPack.packName);
            builder.add("You");
            builder.add("main.png");
            builder.add("https://play.google.com/store/apps/details?id=velrotix.whatsappstickers.personalstickersforwhatsapp");
        }
        cursor.setNotificationUri(Objects.requireNonNull(getContext()).getContentResolver(), uri);
        return cursor;
    }

    protected abstract List<StickerPack> getStickerPacks(Context context);

    protected abstract UriMatcher getUriMatcher();

    protected abstract String getAuthority();

    private Cursor buildFileInfoCursor(Uri uri) {
        String fileName = uri.getQueryParameter("name");
        // The size comes from the file at StickerPackUtil.getSharePackFile. The name parameter only fills the
        // display name and may be null.
        File file = new File(StickerPackUtil.getSharePackFile(getContext()));
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        MatrixCursor.RowBuilder builder = matrixCursor.newRow();
        builder.add(fileName);
        // File.length gives 0 when the file does not exist, so a missing share file shows size 0
        // rather than raising an error.
        builder.add(file.length());
        return matrixCursor;
    }

    private Cursor buildStickerCursor(Uri uri) {
        String packId = uri.getLastPathSegment();
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
        for (StickerPack bean : getStickerPacks(getContext())) {
            if (packId.equals(bean.identifier)) {
                for (int i = 0; i < bean.stickers.size() && i < 30; i++) {
                    cursor.addRow(new Object[]{bean.stickers.get(i).fileName, ""});
                }
            }
        }
        cursor.setNotificationUri(Objects.requireNonNull(getContext()).getContentResolver(), uri);
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // Codes 4 and 5 are the per-sticker and per-pack icon asset paths from onCreate, so
        // stickers_asset/abc/main.png gives image/png.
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


    @Override
    public boolean onCreate() {
        DebugLog.log("onCreate " + getClass().getSimpleName());
        final String authority = getAuthority();
        // Patterns must be registered before any match call; codes 1 and 2 tell the whole list
        // apart from one pack's metadata/<id>.
        getUriMatcher().addURI(authority, "metadata", 1);

        getUriMatcher().addURI(authority, "metadata/*", 2);

        getUriMatcher().addURI(authority, "stickers/*", 3);

        getUriMatcher().addURI(authority, "share_pack", 6);


        // Asset URIs come from the packs available at this point. A pack abc holding 1.webp
        // registers stickers_asset/abc/main.png as 5 and stickers_asset/abc/1.webp as 4.
        for (StickerPack pack : getStickerPacks(getContext())) {
            getUriMatcher().addURI(authority, "stickers_asset/" + pack.identifier + "/main.png", 5);
            for (int i = 0; i < pack.stickers.size() && i < 30; i++) {
                Sticker sticker = pack.stickers.get(i);
                getUriMatcher().addURI(authority, "stickers_asset/" + pack.identifier + "/" + sticker.fileName, 4);


            }
        }
        return true;
    }


    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        DebugLog.log("query " + getClass().getSimpleName());
        // Asset codes 4 and 5 have no cursor here, so they fall to the default and throw like an
        // unmatched URI.
        switch (getUriMatcher().match(uri)) {
            case 2:
                return buildPackCursor(uri);
            case 3:
                return buildStickerCursor(uri);
            case 6:
                return buildFileInfoCursor(uri);
            case 1:
                return buildMetadataCursor(uri, getStickerPacks(getContext()));
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * An identifier with no matching pack yields an empty metadata cursor rather than an
     * exception.
     */
    private Cursor buildPackCursor(Uri uri) {
        String identifier = uri.getLastPathSegment();
        for (StickerPack stickerPack : getStickerPacks(getContext())) {
            if (identifier.equals(stickerPack.identifier)) {
                return buildMetadataCursor(uri, Collections.singletonList(stickerPack));
            }
        }
        return buildMetadataCursor(uri, new ArrayList<>());
    }

    /**
     * update and delete report zero rows and insert returns null, so none of these writes changes
     * any data.
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
