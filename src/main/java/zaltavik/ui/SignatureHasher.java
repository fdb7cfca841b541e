/*
 * Turns a signing signature into an upper-case hex SHA-1 string and exposes the app's own hash as
 * a lazily computed value.
 */
package zaltavik.ui;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SignatureHasher {
    /**
     * Holds a String or null. The first call to getValue() runs PackageSignatureProvider, and
     * later calls reuse that result.
     */
    public static final Lazy signatureHash = LazyKt.lazy(PackageSignatureProvider.instance);

    // Upper-case hex SHA-1 of the signature, or "" on failure.
    public static String getSignatureSha1(Signature signature) {
        byte[] byteArray = signature.toByteArray();
        String valueOf;
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA1");
            byte[] digest = instance.digest(byteArray);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // OR-ing with 256 forces three hex digits, so dropping the first one keeps any
                // leading zero. For example, byte 10 gives 10a and then 0A, and byte -1 gives 1ff
                // and then FF. A 20-byte digest yields 40 characters.
                String hexString = Integer.toHexString(b & 255 | 256);
                String substring = hexString.substring(1, 3);
                Locale locale = Locale.getDefault();
                String upperCase = substring.toUpperCase(locale);
                sb.append(upperCase);
            }
            String sb2 = sb.toString();
            valueOf = sb2;
        } catch (Exception e) {
            System.out.println(e);
            valueOf = "";
        }
        return valueOf;
    }
}
