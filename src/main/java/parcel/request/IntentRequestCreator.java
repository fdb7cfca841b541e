/*
 * Rebuilds an IntentRequest from a parcel by reading field headers up to the end of the header
 * block and dispatching on each field's id.
 */
package parcel.request;

import safeparcel.ParcelReader;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        byte[] data = null;
        Bundle extras = null;
        int type = 0;
        PendingIntent pendingIntent = null;
        int flags = 0;
        int versionCode = 0;

        // end marks where this object's data stops; fields absent from the parcel keep the
        // defaults above, 0 or null.
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();

            // The char cast keeps the low 16 bits of the header int, which hold the field id; ids
            // other than 1 to 5 and 1000 are skipped instead of failing.
            switch ((char) field) {
                case 1:
                    flags = ParcelReader.readIntField(parcel, field);
                    break;
                case 2:
                    pendingIntent = ParcelReader.readParcelableField(parcel, field, PendingIntent.CREATOR);
                    break;
                case 3:
                    type = ParcelReader.readIntField(parcel, field);
                    break;
                case 4:
                    extras = ParcelReader.readBundleField(parcel, field);
                    break;
                case 5:
                    data = ParcelReader.readByteArrayField(parcel, field);
                    break;
                case 1000:
                    versionCode = ParcelReader.readIntField(parcel, field);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }

        // Runs once the loop has consumed every field up to end, before the object is built.
        ParcelReader.checkEnd(parcel, end);
        return new IntentRequest(versionCode, flags, pendingIntent, type, extras, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntentRequest[size];
    }
}
