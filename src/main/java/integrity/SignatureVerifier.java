/*
 * Checks that the running app carries the expected signing certificate and ends the process if it
 * does not. getSignature returns the first certificate as a character string, or an empty string
 * when the package manager looks proxied, the application class has another name, a superclass
 * name contains Killer, or a lookup fails. verifySignature compares a 31-character slice of that
 * string with a fixed expected value, either in full or on a random-length prefix. It calls
 * haltJvm on a mismatch or on any exception.
 */
package integrity;


import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class SignatureVerifier {
    /**
     * Seeded once from the current time when the class loads, and shared by every prefix check.
     */
    public static final Random seed = RandomKt.Random(System.currentTimeMillis());

    // Exits the process; the returned exception is only thrown if the exit call returns.
    public static void haltJvm() {
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    // Returns "" when the package manager is proxied or the application class chain looks hooked.
    public static String getSignature(Context context) {
        try {
            // Reads the package manager's private mPM field by reflection. If the object it holds
            // is a dynamic Proxy, the signature is treated as unavailable. Reflection failures are
            // only printed, and checking goes on.
            Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(field, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            field.setAccessible(true);
            if (Proxy.isProxyClass(field.get(context.getPackageManager()).getClass())) {
                return "";
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            Context c = context.getApplicationContext();
            // Only the simple class name is compared, so any class with that name passes this
            // step.
            if (!Intrinsics.areEqual(c.getClass().getSimpleName(), "StickerApplication")) {
                return "";
            }
            Class applicationSuperClass = c.getClass().getSuperclass();
            // The walk stops at android.app.Application or at a null superclass, so a chain that
            // never reaches Application also passes.
            while (applicationSuperClass != null
                    && !Intrinsics.areEqual(applicationSuperClass.getName(), "android.app.Application")) {
                if (StringsKt.contains(applicationSuperClass.getName(), "Killer", false)) {
                    return "";
                }
                applicationSuperClass = applicationSuperClass.getSuperclass();
            }
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES. Only the first signature is used, as
                // its hex character string.
                String signature = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0]
                        .toCharsString();
                Intrinsics.checkNotNullExpressionValue(signature, "{\n            @SuppressL\u2026toCharsString()\n        }");
                return signature;
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        } catch (Exception e2) {
            return "";
        }
    }

    public static final void verifySignature(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Indexes 1989 to 2020 take 31 characters. A string shorter than 2020 characters,
            // including the empty failure value, throws here and reaches the catch that halts.
            String substring = getSignature(context).substring(1989, 2020);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = substring.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] bytes2 = "948b4475bb2f0d43efef8ece7367b2f".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            // The check mode depends on whether the current millisecond is even, so successive
            // calls may use either mode.
            if (System.currentTimeMillis() % 2 == 0) {
                // compares only a prefix of random length
                Random random = seed;
                // With 31 bytes, half is 15 and c2 is drawn from 0 to 14. Bytes 0 through c2 are
                // compared, which is between 1 and 15 bytes.
                int half = bytes.length / 2;
                int j3 = 0;
                int c2 = random.nextInt(0, half);
                int i;
                while (true) {
                    if (j3 > c2) {
                        // i becomes 134217728 (0x8000000) only when the whole prefix matched. Any
                        // mismatch sets it to 16.
                        i = 134217728;
                        break;
                    } else if (bytes[j3] != bytes2[j3]) {
                        i = 16;
                        break;
                    } else {
                        j3++;
                    }
                }
                // The XOR is zero only for the match value, so the value 16 halts.
                if ((i ^ 0x8000000) != 0) {
                    haltJvm();
                    throw null;
                }
                return;
            }
            // The other mode compares all 31 bytes with Arrays.equals.
            boolean equals = Arrays.equals(bytes2, bytes);
            if (equals) {
                return;
            }
            haltJvm();
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            haltJvm();
            throw null;
        }
    }
}
