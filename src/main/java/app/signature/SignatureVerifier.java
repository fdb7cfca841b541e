/*
 * Checks the app's signing certificate at runtime and ends the process with System.exit(0) on any
 * mismatch or exception. getAppSignature returns the first signature as characters, or an empty
 * string when the package manager's mPM object is a proxy, the application class is not
 * StickerApplication, or an ancestor name contains "Killer". An empty string makes substring
 * throw, which also leads to exit.
 */
package app.signature;

import kotlin.random.RandomKt;
import kotlin.random.Random;


import app.text.Charsets;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class SignatureVerifier {
    /**
     * Seeded from the clock when the class loads; it picks the prefix length in verifySignature.
     */
    public static final Random seed = RandomKt.Random(System.currentTimeMillis());

    public static void forceExit() {
        System.exit(0);
        // Keeps the method from returning normally if exit ever returns.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    public static final void verifySignature(Context context) {
        try {
            // Takes characters 2645 to 2675, 31 in all, matching the length of the expected value
            // below.
            String substring = getAppSignature(context).substring(2645, 2676);
            Charset charset = Charsets.DEFAULT;
            byte[] bytes = substring.getBytes(charset);
            byte[] bytes2 = "d4e8c67b12282b003dfc70a27862f6d".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0) {
                // Compares only a randomly sized prefix of the signature
                int limit = seed.nextInt(0, bytes.length / 2);
                int index = 0;
                while (true) {
                    // Passing limit with no mismatch sets index to 134217728 (0x8000000), the only
                    // value the check below accepts; a mismatch sets 16. limit falls in 0 to 14
                    // for 31 bytes, and limit 3 compares bytes 0 to 3.
                    if (index > limit) {
                        index = 134217728;
                        break;
                    } else if (bytes[index] != bytes2[index]) {
                        index = 16;
                        break;
                    } else {
                        index++;
                    }
                }
                if ((index ^ 0x8000000) == 0) {
                    return;
                }
                forceExit();
                throw null;
            }
            // The other calls, those with an odd timestamp, compare all 31 bytes exactly.
            if (Arrays.equals(bytes2, bytes)) {
                return;
            }
            forceExit();
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
            forceExit();
            throw null;
        }
    }

    public static String getAppSignature(Context context) {
        try {
            // Reads the package manager's hidden mPM field through reflection; if that fails, the
            // error is only logged and the checks go on.
            Field declaredField = context.getPackageManager().getClass().getDeclaredField("mPM");
            declaredField.setAccessible(true);
            // A proxied package manager is treated as tampering
            if (Proxy.isProxyClass(declaredField.get(context.getPackageManager()).getClass())) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Context applicationContext = context.getApplicationContext();
            // Any other application class name falls through to the empty string.
            if (applicationContext.getClass().getSimpleName().equals("StickerApplication")) {
                Class superclass = applicationContext.getClass().getSuperclass();
                // Walks the superclass chain up to, but not including, android.app.Application;
                // the "Killer" match is case-sensitive.
                while (superclass != null && !superclass.getName().equals("android.app.Application")) {
                    if (StringsKt.contains(superclass.getName(), "Killer", false)) {
                        return "";
                    }
                    superclass = superclass.getSuperclass();
                }
                try {
                    // Flag 64 is PackageManager.GET_SIGNATURES; only the first signature is used.
                    String charsString = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
                    return charsString;
                } catch (PackageManager.NameNotFoundException e) {
                    return "";
                }
            }
        } catch (Exception e) {
        }
        return "";
    }
}
