// Stand-in for an outside licence check that can't be had here. It always refuses: load ends the
// process, as the app's own checks do when they refuse.
package license;

import android.content.Context;

import integrity.SignatureVerifier;

public final class LicenseVerifier {
    public static void load(Context context) {
        SignatureVerifier.haltJvm();
    }
}
