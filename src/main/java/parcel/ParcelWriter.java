/*
 * Writes and reads values in an Android Parcel, grouping them into fields that each begin with an
 * 8-byte header holding a size int and then an id int. When writing, beginField opens a field and
 * endField patches its size once its value is in place. When reading, seekTo hops from header to
 * header using the stored sizes and leaves the parcel at the matching field's value. slice starts
 * a nested writer over the current region that shares the parent's method and class maps.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public final class ParcelWriter extends ParcelWriterBase {
    public final String indent;
    public final Parcel parcel;
    /**
     * startOffset and endOffset bound the region seekTo may walk; currentPosition starts at
     * startOffset and marks the next header to read.
     */
    public final int startOffset;
    public final int endOffset;
    public int currentPosition;
    /**
     * Maps each field id to the parcel position of its header, so endField can find the size slot
     * to patch.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * Id of the field whose size is still to be patched; -1 means no field has been opened.
     */
    public int currentHeaderKey = -1;
    /**
     * Id from the last header seekTo read. It starts at -1, and the string "-1" sorts before any
     * non-negative id, so the first seekTo call always reads a header.
     */
    public int nextKey = -1;

    /**
     * Covers the parcel from its current position to its data size, with an empty indent and new
     * empty maps.
     */
    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new androidx.collection.a_2<String, Method>(),
                new androidx.collection.a_2<String, Method>(), new androidx.collection.a_2<String, Class>());
    }

    @Override
    public final ParcelWriter slice() {
        Parcel parcel = this.parcel;
        // The child starts at the parcel's current position. Its end is the parent's end if the
        // parent has read nothing yet; otherwise it is the parent's currentPosition, which after
        // seekTo is the end of the field just found.
        int start = parcel.dataPosition();
        return new ParcelWriter(
                parcel,
                start,
                this.currentPosition == this.startOffset ? this.endOffset : this.currentPosition,
                com.google.android.gms.internal.measurement.a_2.b(new StringBuilder(), this.indent, "  "),
                this.writeMethods,
                this.readMethods,
                this.classes);
    }

    @Override
    public final void writeBoolean(boolean bool) {
        // Booleans take a full int, 1 or 0, and readBoolean reads any non-zero value as true.
        this.parcel.writeInt(bool ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] bytes) {
        Parcel parcel = this.parcel;
        // A leading length, or -1 for null, lets readByteArray allocate the array, or return null,
        // before it reads the bytes.
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String string) {
        this.parcel.writeString(string);
    }

    @Override
    public final void beginField(int fieldId) {
        // Closes any open field first, so fields written one after another each get their size
        // without a separate endField call.
        endField();
        this.currentHeaderKey = fieldId;
        this.offsets.put(fieldId, this.parcel.dataPosition());
        // Placeholder size that endField overwrites.
        writeInt(0);
        writeInt(fieldId);
    }

    // Writes the size of the open field back into its header slot
    public final void endField() {
        if (this.currentHeaderKey >= 0) {
            int valueAt = this.offsets.get(this.currentHeaderKey);
            Parcel parcel = this.parcel;
            int dataPosition = parcel.dataPosition();

            // The size counts from the start of the header, so it includes the 8 header bytes: a
            // header at 100 followed by one int value ends at 112, giving 12. The position is then
            // restored so writing continues where it left off.
            parcel.setDataPosition(valueAt);
            parcel.writeInt(dataPosition - valueAt);
            parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        int readInt = this.parcel.readInt();
        if (readInt >= 0) {
            byte[] bytes = new byte[readInt];
            this.parcel.readByteArray(bytes);
            return bytes;
        }
        return null;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Walks the field headers until the requested id is reached or passed
    @Override
    public final boolean seekTo(int fieldId) {
        while (this.currentPosition < this.endOffset) {
            if (this.nextKey == fieldId) {
                return true;
            }

            // Keys are compared as decimal strings, not as numbers. With nextKey 10 and fieldId 9,
            // "10" sorts before "9", so the walk goes on instead of stopping.
            if (String.valueOf(this.nextKey).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            Parcel parcel = this.parcel;
            // After the two header ints the parcel sits at that field's value, and adding the size
            // moves currentPosition to the following header.
            parcel.setDataPosition(this.currentPosition);
            int readInt = parcel.readInt();
            this.nextKey = parcel.readInt();
            this.currentPosition += readInt;
        }

        // Reached when the region is used up; returns true only if the last header read matches.
        return this.nextKey == fieldId;
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // Resolves the Parcelable's class with this class's loader.
        return this.parcel.readParcelable(ParcelWriter.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    public ParcelWriter(Parcel parcel, int startOffset, int endOffset, String indent,
                        androidx.collection.a_2<String, Method> writeMethods,
                        androidx.collection.a_2<String, Method> readMethods,
                        androidx.collection.a_2<String, Class> classes) {
        super(writeMethods, readMethods, classes);
        this.parcel = parcel;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.currentPosition = startOffset;
        this.indent = indent;
    }
}
