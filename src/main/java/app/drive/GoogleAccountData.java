/*
 * An immutable holder for a signed-in account's name, token, email and head URI, any of which may
 * be null. Equality, hashing and text are all built from these four fields.
 */
package app.drive;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public final class GoogleAccountData {
    public final String name;
    public final String token;
    public final String email;
    public final Uri head;

    /**
     * The URI comes first among the parameters and is stored as head; the three strings map in
     * order to name, token and email.
     */
    public GoogleAccountData(Uri uri, String str, String str2, String str3) {
        this.name = str;
        this.token = str2;
        this.email = str3;
        this.head = uri;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleAccountData)) {
            return false;
        }
        GoogleAccountData googleAccountData = (GoogleAccountData) obj;
        return Intrinsics.areEqual(this.name, googleAccountData.name) && Intrinsics.areEqual(this.token, googleAccountData.token) && Intrinsics.areEqual(this.email, googleAccountData.email) && Intrinsics.areEqual(this.head, googleAccountData.head);
    }

    public final int hashCode() {
        String name = this.name;
        String token = this.token;
        // Folds the fields with multiplier 31 in the order name, token, email, head, counting null
        // as 0. These are the same four fields that equals compares.
        int iHashCode = ((token == null ? 0 : token.hashCode()) + ((name == null ? 0 : name.hashCode()) * 31)) * 31;
        String str = this.email;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        Uri uri = this.head;
        return iHashCode2 + (uri != null ? uri.hashCode() : 0);
    }

    public final String toString() {
        return "GoogleData(name=" + this.name + ", token=" + this.token + ", email=" + this.email + ", head=" + this.head + ")";
    }
}
