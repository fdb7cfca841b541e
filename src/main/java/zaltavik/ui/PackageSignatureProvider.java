/*
 * Supplies, as a Kotlin no-argument function, the upper-case SHA-1 hex of the app's first signing
 * signature, or null. SignatureHasher wraps the shared instance in a lazy value, so the lookup
 * happens on first use.
 */
package zaltavik.ui;

import android.content.Context;
import android.content.pm.Signature;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PackageSignatureProvider extends Lambda implements Function0 {
    /**
     * The 0 passed to Lambda is its arity, which matches a no-argument function.
     */
    public static final PackageSignatureProvider instance = new PackageSignatureProvider(0);

    public PackageSignatureProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        String str = null;
        // Null comes back when there is no application context, no package name, the package
        // lookup fails, or hashing throws. Failures are printed, not rethrown.
        Context appContext = StickerApplication.getAppContext();
        if (appContext != null) {
            String packageName = appContext.getPackageName();
            if (packageName != null) {
                Signature[] signatureArr = null;
                try {
                    // 64 = PackageManager.GET_SIGNATURES
                    signatureArr = appContext.getPackageManager().getPackageInfo(packageName, 64).signatures;
                } catch (Exception e) {
                    System.out.println(e);
                }
                try {
                    if (signatureArr == null) {
                        return str;
                    }
                    // Only the first signature in the array is hashed.
                    return SignatureHasher.getSignatureSha1(signatureArr[0]);
                } catch (Exception ex) {
                    System.out.println(ex);
                }
            }
        }
        return str;
    }
}
