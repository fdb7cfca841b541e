/*
 * Parcelable record of one gallery entry: uri, file path, display name, icon id, type code, date,
 * album, size and selection count. The type predicates read mediaType against the constants below.
 * Equality matches on uri text or on path, and hashCode uses only the path. The Parcel constructor
 * and writeToParcel move the same fields in the same order.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.gallery.model;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public final class MediaFileInfo implements Parcelable {
    private String album;
    private long dateModified;
    /**
     * Codes in use: 0 image, 1 sample, 3 and 4 camera, 5 doodle draw, 6 doodle sample; no constant
     * names 2.
     */
    private int mediaType;
    private String name;
    /**
     * Kept at zero or above by setSelectedCount.
     */
    private int selectedCount;
    private long size;
    private Uri uri;
    public static final String MEDIA_CAMERA_PATH = "MEDIA_CAMERA_PATH";
    public static final int MEDIA_TYPE_DOODLE_DRAW = 5;
    public static final int PHOTO_TYPE_CAMERA = 3;
    public static final int MEDIA_TYPE_IMAGE = 0;
    public static final int MEDIA_TYPE_SAMPLE = 1;
    public static final int VIDEO_TYPE_CAMERA = 4;
    public static final int MEDIA_TYPE_DOODLE_SAMPLE = 6;
    public static final Companion Companion = new Companion();
    /**
     * Android calls createFromParcel to rebuild an entry through the Parcel constructor, and
     * newArray to make typed arrays.
     */
    public static final Parcelable.Creator<MediaFileInfo> CREATOR = new Parcelable.Creator<MediaFileInfo>() {
        @Override // android.os.Parcelable.Creator
        public final MediaFileInfo createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new MediaFileInfo(source);
        }

        @Override // android.os.Parcelable.Creator
        public final MediaFileInfo[] newArray(int size) {
            return new MediaFileInfo[size];
        }
    };
    private int mediaIconResId = -1;
    /**
     * Never null: the setter and constructor reject null, and a null read from a Parcel becomes
     * "".
     */
    private String path = "";

    public static final class Companion {
    }

    public MediaFileInfo(MediaFileInfo src) {
        Intrinsics.checkNotNullParameter(src, "src");
        // Reuses copy, so the new entry takes every field copy sets.
        copy(src);
    }

    public MediaFileInfo(Uri uri, String path, int mediaType) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.mediaIconResId = -1;
        this.uri = uri;
        this.path = path;
        this.mediaType = mediaType;
    }

    public MediaFileInfo() {
    }

    /**
     * The read order must match writeToParcel exactly: uri, path, name, icon id, type, date,
     * album, selected count, size. Reordering either side shifts every later field.
     */
    public MediaFileInfo(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This class's loader is passed so the stored Uri can be rebuilt.
        this.uri = (Uri) parcel.readParcelable(MediaFileInfo.class.getClassLoader());
        String readPath = parcel.readString();
        this.path = readPath == null ? "" : readPath;
        this.name = parcel.readString();
        this.mediaIconResId = parcel.readInt();
        this.mediaType = parcel.readInt();
        this.dateModified = parcel.readLong();
        this.album = parcel.readString();
        // Goes through the setter, so a negative stored count comes back as 0.
        setSelectedCount(parcel.readInt());
        this.size = parcel.readLong();
    }

    /**
     * Assigns field by field, so uri is shared with src. size is not among the copied fields and
     * keeps its current value, which is 0 for a new instance.
     */
    public final void copy(MediaFileInfo src) {
        Intrinsics.checkNotNullParameter(src, "src");
        this.uri = src.uri;
        this.path = src.path;
        this.name = src.name;
        this.mediaIconResId = src.mediaIconResId;
        this.mediaType = src.mediaType;
        this.dateModified = src.dateModified;
        this.album = src.album;
        setSelectedCount(src.selectedCount);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof MediaFileInfo) {
            if (this.uri != null && ((MediaFileInfo) obj).uri != null && TextUtils.equals(String.valueOf(this.uri), String.valueOf(((MediaFileInfo) obj).uri))) {
                return true;
            }
            if (TextUtils.equals(this.path, ((MediaFileInfo) obj).path)) {
                return true;
            }
        }
        return super.equals(obj);
    }

    public final String getAlbum() {
        return this.album;
    }

    public final long getDateModified() {
        return this.dateModified;
    }

    public final int getMediaType() {
        return this.mediaType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final int getSelectedCount() {
        return this.selectedCount;
    }

    public final long getSize() {
        return this.size;
    }

    public final Uri getUri() {
        return this.uri;
    }

    /**
     * True for any count of 1 or more.
     */
    public final boolean hasSelected() {
        return this.selectedCount > 0;
    }

    public final int hashCode() {
        int hashCode;
        Uri uri = this.uri;
        if (uri != null) {
            hashCode = uri.hashCode();
        } else {
            hashCode = 0;
        }
        // Only the path hash p is returned, because entries with matching paths are equal
        // whatever their uris.
        return this.path.hashCode();
    }

    public final boolean isAdd() {
        // True for codes 5, 1 and 6: doodle draw, sample and doodle sample.
        if (this.mediaType != 5 && this.mediaType != 1 && this.mediaType != 6) {
            return false;
        }
        return true;
    }

    public final boolean isCamera() {
        // True for the two camera codes, 3 and 4.
        if (this.mediaType != 3 && this.mediaType != 4) {
            return false;
        }
        return true;
    }

    public final boolean isDoodleDraw() {
        if (this.mediaType == 5) {
            return true;
        }
        return false;
    }

    public final boolean isDoodleSample() {
        if (this.mediaType == 6) {
            return true;
        }
        return false;
    }

    public final boolean isImage() {
        if (this.mediaType == 0) {
            return true;
        }
        return false;
    }

    public final boolean isSample() {
        if (this.mediaType == 1) {
            return true;
        }
        return false;
    }

    public final void setAlbum(String album) {
        this.album = album;
    }

    public final void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public final void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setSelectedCount(int selectedCount) {
        // Example: setSelectedCount(-2) stores 0, while setSelectedCount(3) stores 3.
        if (selectedCount < 0) {
            this.selectedCount = 0;
            return;
        }
        this.selectedCount = selectedCount;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * Returns the uri text, or "" when uri is null; path is not used.
     */
    public final String toString() {
        Uri uri = this.uri;
        if (uri != null) {
            return String.valueOf(uri);
        }
        return "";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Field order must mirror the Parcel constructor, and the flags value i is passed on for
        // the nested Uri.
        dest.writeParcelable(this.uri, i);
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeInt(this.mediaIconResId);
        dest.writeInt(this.mediaType);
        dest.writeLong(this.dateModified);
        dest.writeString(this.album);
        // Writes the raw field, which the setter has already kept non-negative.
        dest.writeInt(this.selectedCount);
        dest.writeLong(this.size);
    }
}
