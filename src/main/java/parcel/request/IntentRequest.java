/*
 * An immutable parcelable request carrying flags, a PendingIntent, a type, extras and raw data. It
 * is written as numbered fields inside a header block, so IntentRequestCreator can read them back
 * by id in any order.
 */
package parcel.request;

import safeparcel.ParcelWriter;
import safeparcel.SafeParcelableBase;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentRequest extends SafeParcelableBase {

    public static final Parcelable.Creator<IntentRequest> CREATOR = new IntentRequestCreator();

    public final int versionCode;

    public final int flags;

    public final int type;

    public final Bundle extras;

    public final byte[] data;

    public final PendingIntent pendingIntent;

    /**
     * Argument order differs from the field ids: versionCode comes first and pendingIntent third.
     */
    public IntentRequest(int versionCode, int flags, PendingIntent pendingIntent, int type, Bundle extras, byte[] data) {
        this.versionCode = versionCode;
        this.flags = flags;
        this.type = type;
        this.extras = extras;
        this.data = data;
        this.pendingIntent = pendingIntent;
    }

    /**
     * Field ids are 1 flags, 2 pendingIntent, 3 type, 4 extras, 5 data and 1000 versionCode, and
     * must match IntentRequestCreator. Int fields get an explicit header with size 4 before the
     * value. The flags parameter shadows the field, so this.flags is written as field 1 while the
     * parameter is passed on for the PendingIntent.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.flags);
        ParcelWriter.writeParcelable(dest, 2, pendingIntent, flags, false);
        ParcelWriter.writeFieldHeader(dest, 3, 4);
        dest.writeInt(type);
        ParcelWriter.writeBundle(dest, 4, extras, false);
        ParcelWriter.writeByteArray(dest, 5, data, false);
        ParcelWriter.writeFieldHeader(dest, 1000, 4);
        dest.writeInt(versionCode);
        ParcelWriter.finishHeader(dest, header);
    }
}
