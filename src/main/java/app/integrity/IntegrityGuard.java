/*
 * Checks at run time that the installed package's signing certificate matches an expected value,
 * and ends the process when it does not. readSignature returns the first signature as a character
 * string. It returns an empty string instead when the package manager's "mPM" object is a proxy,
 * when the application class is not named StickerApplication, or when one of its superclass names
 * contains "Killer". verifySignature compares a 31-character slice of that string with a built-in
 * string of the same length. It calls haltVm on a mismatch or on any exception, including the
 * out-of-range slice that an empty string gives. The shared Random decides on some calls how much
 * of the slice is compared.
 */
package app.integrity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.RandomKt;
import kotlin.random.Random;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;


import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class IntegrityGuard {

    /**
     * Seeded once from the clock when the class loads; only verifySignature draws from it.
     */
    public static final Random generator;

    /**
     * The throw runs only if System.exit returns, and it keeps the method from ever completing
     * normally.
     */
    public static void haltVm() {
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    static {
        Random cipherKeyA = RandomKt.Random(System.currentTimeMillis());
        generator = cipherKeyA;
    }


    public static String readSignature(Context context) {

        try {
            // Reads the hidden "mPM" field by reflection and gives up with an empty string if that
            // object's class is a dynamic Proxy. A reflection failure is only printed, and the
            // checks below still run.
            @SuppressLint("DiscouragedPrivateApi") Field iPackageManager = context.getPackageManager().getClass().getDeclaredField("mPM");
            iPackageManager.setAccessible(true);
            Object iPM = iPackageManager.get(context.getPackageManager());
            Class<?> packageManagerClass = iPM.getClass();
            // A proxied package manager yields no signature
            if (Proxy.isProxyClass(packageManagerClass)) return "";
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        try {
            Class<?> appClass = context.getApplicationContext().getClass();
            String simpleName = "StickerApplication";
            // Only an application class with this simple name is examined; any other gets an empty
            // string. Its superclasses are walked up to android.app.Application or to the end of
            // the chain.
            if (Intrinsics.areEqual(appClass.getSimpleName(), simpleName)) {
                Class<?> superclass = appClass.getSuperclass();
                while (true) {
                    if (superclass == null) break;
                    if (Intrinsics.areEqual(superclass.getName(), "android.app.Application")) break;
                    if (StringsKt.contains(superclass.getName(), "Killer", false)) return "";
                    superclass = superclass.getSuperclass();
                }
                try {
                    // Only the first certificate is used, in the character form that toCharsString
                    // returns.
                    @SuppressLint("PackageManagerGetSignatures") String sign = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toCharsString();
                    Intrinsics.checkNotNullExpressionValue(sign, "{\n            @SuppressL…toCharsString()\n        }");
                    return sign;
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static final void verifySignature(Context context) {
        try {
            // Characters 721 to 751 are taken. A string shorter than 752 characters, such as the
            // empty result, throws, and the catch below halts the process.
            String substring = readSignature(context).substring(721, 752);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");

            Charset charset = Charsets.UTF_8;
            byte[] current = substring.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(current, "this as java.lang.String).getBytes(charset)");
            String release = "d020884841aa55f637b3960058bff78";
            byte[] bytes = release.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // On even milliseconds only a random-length prefix is compared
            if (System.currentTimeMillis() % 2 == 0L) {
                // nextInt excludes its upper bound. With 31 bytes, half is 15, so e falls in 0 to
                // 14. Indices 0 through e are compared, so e = 3 checks the first four bytes.
                int e = generator.nextInt(0, current.length / 2);
                boolean z = false;
                int i = 0;
                while (true) {
                    if (i > e) {
                        z = true;
                        break;
                    }
                    if (current[i] != bytes[i]) {
                        break;
                    }
                    i++;
                }
                // z is set only when the loop passes index e with every byte equal. An earlier
                // mismatch leaves z false and halts the process.
                if (!z) {
                    haltVm();
                }
            } else {
                // On odd milliseconds the whole arrays are compared, so any length difference also
                // halts the process.
                if (!Arrays.equals(bytes, current)) {
                    haltVm();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            haltVm();
        }

    }
}
