/*
 * Attaches a suppressed exception to its cause, picking either the inherited strategy or
 * Throwable.addSuppressed by the platform SDK level. The nested holder reads that level once by
 * reflection when it is first loaded.
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.SuppressionStrategy;

public class SuppressionCompat extends SuppressionStrategy {
    @Override // app.analytics.SuppressionStrategy
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");

        // A null level, such as on a plain JVM with no Build class, falls through to
        // Throwable.addSuppressed.
        Integer VERSION = SdkVersion.sdkInt;

        // Below API 19 the base strategy handles suppression.
        if (VERSION != null && VERSION.intValue() < 19) {
            super.addSuppressed(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }


    public static final class SdkVersion {
        /** Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive. */
        public static final Integer sdkInt;


        static {
            // Reflection lets this load where android.os.Build is absent. A thrown error, a
            // non-Integer value or a value of zero or less all leave sdkInt null.
            Integer sdkInt1;
            try {
                Object sdkIntObject = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (sdkIntObject instanceof Integer) {
                    sdkInt1 = (Integer) sdkIntObject;
                } else {
                    sdkInt1 = null;
                }

            } catch (Throwable t) {
                sdkInt1 = null;
            }

            if (sdkInt1 != null && sdkInt1.intValue() > 0) {
                sdkInt = sdkInt1;
            } else {
                sdkInt = null;
            }
        }
    }
}
