/*
 * Reads a ProxyRequest back from a parcel, taking fields by id until the end of the header block.
 */
package parcel.request;

import safeparcel.ParcelReader;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ProxyRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String url = null;
        long timestamp = 0;
        byte[] body = null;
        Bundle extras = null;
        int versionCode = 0;
        int method = 0;

        // Fields not present keep their defaults, so a parcel without field 1 gives a null url and
        // one without field 3 a timestamp of 0.
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();

            // The char cast takes the low 16 bits of the header as the id; ids other than 1 to 5
            // and 1000 are skipped.
            switch ((char) field) {
                case 1:
                    url = ParcelReader.readStringField(parcel, field);
                    break;
                case 2:
                    method = ParcelReader.readIntField(parcel, field);
                    break;
                case 3:
                    timestamp = ParcelReader.readLongField(parcel, field);
                    break;
                case 4:
                    body = ParcelReader.readByteArrayField(parcel, field);
                    break;
                case 5:
                    extras = ParcelReader.readBundleField(parcel, field);
                    break;
                case 1000:
                    versionCode = ParcelReader.readIntField(parcel, field);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }

        ParcelReader.checkEnd(parcel, end);
        // Arguments follow the ProxyRequest constructor order, not the field ids.
        return new ProxyRequest(versionCode, url, method, timestamp, body, extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProxyRequest[size];
    }
}
