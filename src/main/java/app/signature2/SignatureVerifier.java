/*
 * Checks at runtime that the app's signing certificate matches an expected fragment, and ends the
 * process when it does not. getSignature reads the package's first signature as a character
 * string. It returns an empty string instead if the package manager's internal mPM object is a
 * dynamic proxy, if the application class is not named StickerApplication, or if a superclass name
 * contains "Killer". verifySignature cuts a 31-character slice from that string and compares it
 * with a fixed value, sometimes in full and sometimes only a random-length prefix. It calls halt
 * on a mismatch or on any exception.
 */
package app.signature2;

import kotlin.random.RandomKt;
import kotlin.random.Random;


import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class SignatureVerifier {
    /**
     * Seeded from the wall clock when the class loads; it is used only to pick the prefix length
     * in verifySignature.
     */
    public static final Random random = RandomKt.Random(System.currentTimeMillis());

    /**
     * Ends the process with exit status 0; the throw below runs only if System.exit returns.
     */
    public static void halt() {
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /**
     * Each check that fails, and each lookup error, gives the same empty-string result as a
     * missing signature.
     */
    public static String getSignature(Context context) {
        String str = "";
        try {
            // A proxied package manager service means signature lookups are being intercepted
            Field declaredField = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(declaredField, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            declaredField.setAccessible(true);
            if (Proxy.isProxyClass(declaredField.get(context.getPackageManager()).getClass())) {
                return "";
            }
        } catch (Exception e) {
            // A reflection failure here, such as no mPM field, is only logged, and the class
            // checks below still run.
            try {
                e.printStackTrace();
            } catch (Exception ignored) {
                return str;
            }
        }
        try {
            Context applicationContext = context.getApplicationContext();
            // Only the simple name is compared, so a class with this name in any package passes.
            if (!Intrinsics.areEqual(applicationContext.getClass().getSimpleName(), "StickerApplication")) {
                return "";
            }
            // Walk up to android.app.Application, rejecting any injected "Killer" wrapper class
            Class superclass = applicationContext.getClass().getSuperclass();
            while (true) {
                // The walk ends at android.app.Application or at the top of the hierarchy. Flag 64
                // asks getPackageInfo to fill in signatures, and only the first certificate is
                // used.
                if (superclass == null || Intrinsics.areEqual(superclass.getName(), "android.app.Application")) {
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        String packageName = context.getPackageName();
                        String charsString = packageManager.getPackageInfo(packageName, 64).signatures[0].toCharsString();
                        Intrinsics.checkNotNullExpressionValue(charsString, "{\n            @SuppressL\u2026toCharsString()\n        }");
                        return charsString;
                    } catch (PackageManager.NameNotFoundException notFound) {
                        return str;
                    }
                } else if (StringsKt.contains(superclass.getName(), "Killer", false)) {
                    return "";
                } else {
                    superclass = superclass.getSuperclass();
                }
            }
        } catch (Exception e) {
            return str;
        }
    }

    public static final void verifySignature(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Takes indices 2193 to 2223. A signature shorter than 2224 characters, including the
            // empty string from a failed check, throws here, and the catch below halts.
            String substring = getSignature(context).substring(2193, 2224);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = substring.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] bytes2 = "8d8bfe910e5d249c9b112448ac7a5f3".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            // The parity of the current time picks the comparison mode, so different calls can
            // take different paths.
            if (System.currentTimeMillis() % 2 == 0) {
                // Compare only a randomly sized prefix of the signature fragment
                Random generator = random;
                // With 31 bytes, length is 15 and nextInt returns 0 to 14. The loop checks indices
                // 0 through bound inclusive, so it compares 1 to 15 leading bytes.
                int length = bytes.length / 2;
                int index = 0;
                int bound = generator.nextInt(0, length);
                int result;
                while (true) {
                    if (index > bound) {
                        // 134217728 marks a matching prefix and 16 a mismatch. The XOR below is
                        // nonzero exactly when result is not the match value.
                        result = 134217728;
                        break;
                    }
                    if (bytes[index] != bytes2[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 134217728) != 0) {
                    halt();
                    throw null;
                }
                return;
            }
            // In this mode all 31 bytes must match.
            boolean equals = Arrays.equals(bytes2, bytes);
            if (!equals) {
                halt();
                throw null;
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            halt();
            throw null;
        }
    }
}
