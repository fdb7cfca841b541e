/*
 * An immutable parcelable describing a request by url, method, timestamp, body and extras, plus a
 * versionCode. It is written as numbered fields that ProxyRequestCreator reads back.
 */
package parcel.request;

import safeparcel.ParcelWriter;
import safeparcel.SafeParcelableBase;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ProxyRequest extends SafeParcelableBase {

    public static final Parcelable.Creator<ProxyRequest> CREATOR = new ProxyRequestCreator();

    public final int versionCode;
    public final long timestamp;
    public final int method;
    public final String url;
    public final byte[] body;
    public final Bundle extras;

    /**
     * Argument order differs from the field ids: url comes second, method third and timestamp
     * fourth.
     */
    public ProxyRequest(int versionCode, String url, int method, long timestamp, byte[] body, Bundle extras) {
        this.versionCode = versionCode;
        this.url = url;
        this.method = method;
        this.timestamp = timestamp;
        this.body = body;
        this.extras = extras;
    }

    /**
     * Shows only url and method; timestamp, body and extras are left out.
     */
    @Override
    public final String toString() {
        return "ProxyRequest[ url: " + url + ", method: " + method + " ]";
    }

    /**
     * Field ids are 1 url, 2 method, 3 timestamp, 4 body, 5 extras and 1000 versionCode, matching
     * ProxyRequestCreator. The long timestamp gets a header of size 8, and the int fields size 4.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, url, false);
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(method);
        ParcelWriter.writeFieldHeader(dest, 3, 8);
        dest.writeLong(timestamp);
        ParcelWriter.writeByteArray(dest, 4, body, false);
        ParcelWriter.writeBundle(dest, 5, extras, false);
        ParcelWriter.writeFieldHeader(dest, 1000, 4);
        dest.writeInt(versionCode);
        ParcelWriter.finishHeader(dest, header);
    }
}
