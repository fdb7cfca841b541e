/*
 * Result-style helpers in which a failure is an a_2 object wrapping a Throwable and any other
 * value counts as a success; a returns the Throwable from a failure.
 */
package xa;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class i_2<T> implements Serializable {
    // The failure's exception, or null when the value is not a failure
    public static final Throwable a(Object value) {
        return value instanceof a_2 ? ((a_2) value).a : null;
    }

    /**
     * Marker object for a failed result; equality compares the wrapped exceptions with
     * Intrinsics.areEqual, and the hash is the exception's own hash.
     */
    public static final class a_2 implements Serializable {
        public final Throwable a;

        public a_2(Throwable exception) {
            a = exception;
        }

        @Override
        public final boolean equals(Object o) {
            if (o instanceof a_2) {
                Throwable otherException = ((a_2) o).a;
                if (Intrinsics.areEqual(a, otherException)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return a.hashCode();
        }

        @Override
        public final String toString() {
            // Prints as Failure(...) around the exception's toString.
            return "Failure(" + a + ")";
        }
    }
}
