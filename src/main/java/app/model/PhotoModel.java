/*
 * Represents one gallery item, a photo or a clip, that can be passed between Android components as
 * a Parcelable and sorted newest first. Identity, location and dates are written to and read back
 * from a Parcel in a fixed order. UI selection state lives in observable fields that neither
 * parceling nor copy() carries across. Equality and hashing rest on id, album, path, position and
 * modification date, and equals also requires the same edited path.
 */
package app.model;

import util.HashHelper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

import java.util.Objects;

public final class PhotoModel implements Parcelable, Comparable {

    /**
     * This creator is what Android uses to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<PhotoModel> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            // Must read in exactly the order writeToParcel writes: id, album, path, position, both
            // dates, type ordinal, source, three flag bytes, then duration. editedPath, selection state and
            // the anim flag are not carried, so they come back as constructor defaults.
            long id = parcel.readLong();
            String albumName = parcel.readString();
            // The three requireNonNull checks turn a null album, path or source string in the
            // Parcel into a NullPointerException.
            Objects.requireNonNull(albumName);
            String path = parcel.readString();
            Objects.requireNonNull(path);

            int position = parcel.readInt();
            long dateAdded = parcel.readLong();
            long dateModified = parcel.readLong();
            // The stored ordinal indexes values(), so reordering or removing MediaType2 constants
            // changes or breaks how already parceled items decode.
            MediaType2 mediaType = MediaType2.values()[parcel.readInt()];
            String source = parcel.readString();
            Objects.requireNonNull(source);

            boolean cropped = parcel.readByte() != 0;

            boolean edited = parcel.readByte() != 0;
            boolean shared = parcel.readByte() != 0;
            long duration = parcel.readLong();
            PhotoModel photoModel = new PhotoModel();
            photoModel.id = id;
            photoModel.albumName = albumName;

            photoModel.path = path;
            photoModel.position = position;
            photoModel.dateAdded = dateAdded;
            photoModel.dateModified = dateModified;
            photoModel.galleryType = mediaType;
            photoModel.source = source;
            photoModel.isCropped = cropped;
            photoModel.isEdited = edited;
            photoModel.isShared = shared;
            photoModel.duration = duration;
            return photoModel;
        }

        public Object[] newArray(int i) {
            return new PhotoModel[i];
        }
    };

    public String albumName;

    public String path;


    public int position;
    public long id;

    public MediaType2 galleryType;
    public String source;
    /**
     * Observable UI state for data binding. It is created empty, holding null, and is never
     * parceled, copied or compared.
     */
    public final ObservableField<Boolean> selectedState;

    public final ObservableField<Integer> orderState;
    /**
     * Starts empty. equals compares it, but the hash leaves it out and parceling drops it.
     */
    public String editedPath;
    public boolean isCropped;
    public boolean isEdited;
    public boolean isShared;

    /**
     * A plain selection flag, separate from selectedState. copy(), parceling and equals ignore it,
     * while toString prints it.
     */
    public boolean selected;

    public boolean isAnimImageChecked;
    /** A clip's length in milliseconds; 0 for a still photo. */
    public long duration;
    public long dateAdded;
    public long dateModified;

    /**
     * Non-null defaults (empty strings and IMAGE) let writeToParcel take galleryType.ordinal() on
     * a bare instance.
     */
    public PhotoModel() {
        albumName = "";
        path = "";
        galleryType = MediaType2.IMAGE;
        source = "";
        selectedState = new ObservableField<>();
        orderState = new ObservableField<>();
        editedPath = "";
    }

    public PhotoModel(long id, String albumName, String path, int position, long dateAdded, long dateModified) {

        this();
        this.id = id;

        this.albumName = albumName;

        this.path = path;

        this.position = position;

        this.dateAdded = dateAdded;
        this.dateModified = dateModified;

    }

    /**
     * Id, position and both dates are 0, so such items all compare as equal under compareTo.
     */
    public PhotoModel(String albumName, String path) {

        this(0,albumName, path,0,0,0);

    }

    /**
     * Carries the parceled fields plus editedPath, but not the selected flag or the anim flag. The
     * observable fields start fresh, so bindings on the original do not follow the copy.
     */
    public final PhotoModel copy() {
        PhotoModel photoModel = new PhotoModel(this.id, this.albumName, this.path, this.position, this.dateAdded, this.dateModified);
        photoModel.galleryType = this.galleryType;

        photoModel.source = this.source;
        photoModel.editedPath = this.editedPath;
        photoModel.isCropped = this.isCropped;
        photoModel.isEdited = this.isEdited;
        photoModel.isShared = this.isShared;
        photoModel.duration = this.duration;
        return photoModel;
    }

    /** Clips and animated images carry a label (their length, or "GIF"); still photos none. */
    public final boolean isLabelShown() {
        // Example: a still photo with duration 0 and path "a.jpg" shows no label unless
        // isAnimImageChecked is set, while "b.gif" shows one by its suffix alone, and that suffix
        // test is case sensitive.
        return duration > 0 || path.endsWith(".gif") || isAnimImageChecked;
    }

    public final boolean isSample() {
        return this.galleryType == MediaType2.SAMPLE;
    }


    public String toString() {
        return "PhotoModel{" +
                "id=" + id +
                ", albumName='" + albumName  +
                "', path='" + path + '\'' +
                ", selected=" + selected +
                ", isAnimImageCheck=" + isAnimImageChecked +
                '}';
    }


    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must mirror createFromParcel exactly, so a new field has to go in at
     * the same place on both sides.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);

        parcel.writeString(this.albumName);

        parcel.writeString(this.path);

        parcel.writeInt(this.position);

        parcel.writeLong(this.dateAdded);
        parcel.writeLong(this.dateModified);

        parcel.writeInt(this.galleryType.ordinal());
        parcel.writeString(this.source);
        parcel.writeByte(this.isCropped ? (byte) 1 : 0);
        parcel.writeByte(this.isEdited ? (byte) 1 : 0);
        parcel.writeByte(this.isShared ? (byte) 1 : 0);
        parcel.writeLong(this.duration);
    }

    // newest first by dateAdded
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for a non-PhotoModel argument. Example: dateAdded 200
        // against 100 gives -1, so the newer item sorts first, and equal dates give 0.
        PhotoModel photoModel = (PhotoModel) obj;
        long j = this.dateAdded;
        long j2 = photoModel.dateAdded;
        if (j > j2) {
            return -1;
        }
        return j < j2 ? 1 : 0;
    }

    public int hashCode() {
        long j = this.id;
        // Hashes id, albumName, path, position and dateModified, all fields that equals also
        // compares, so equal objects get equal hashes.
        int a2 = HashHelper.combine(HashHelper.combine(((int) (j ^ (j >>> 32))) * 31, 31, this.albumName), 31, this.path) + this.position;
        long j3 = this.dateModified;

        return ((a2 * 31) + ((int) (j3 ^ (j3 >>> 32)))) * 31;
    }

    /**
     * dateAdded, galleryType, source, duration and the flags are not compared, so two models that
     * differ only there are equal.
     */
    public boolean equals(Object obj) {
        if(obj instanceof PhotoModel){
            PhotoModel that = (PhotoModel) obj;
            if(Objects.equals(this.path, that.path)){
                if(Objects.equals(this.albumName, that.albumName)){
                    if(that.id == this.id){
                        if(that.position == this.position){
                            if(this.dateModified == that.dateModified){
                                if(Objects.equals(this.editedPath, that.editedPath)){
                                    return true;
                                }
                            }
                        }
                    }
                }
            }

        }
        return false;
    }
}
