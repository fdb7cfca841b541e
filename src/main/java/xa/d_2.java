/*
 * Comparable version value fixed at 1.9.22 and shared as the singleton k. The three parts are kept
 * in a, b and c, and d packs them into one int, so compareTo, equals and hashCode all work on d
 * alone.
 */
package xa;

import kotlin.ranges.IntRange;

public final class d_2 implements Comparable {
    public static final d_2 k = new d_2();
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public d_2() {
        a = 1;
        b = 9;
        c = 22;
        // Each part must fit in 0..255, one byte of the packed int; a larger part would spill into
        // the next part's byte and break the ordering.
        if (!new IntRange(0, 255).contains(1) || !new IntRange(0, 255).contains(9) || !new IntRange(0, 255).contains(22)) {
            throw new IllegalArgumentException("Version components are out of range: 1.9.22".toString());
        }
        // The three components packed as (a << 16) + (b << 8) + c
        d = 67862;
    }

    @Override
    public final int compareTo(Object o) {
        d_2 other = (d_2) o;
        // Packed values stay within 0..16777215, so the subtraction cannot overflow; for example,
        // 1.9.22 against 1.10.0 gives 67862 - 68096 = -234, so 1.9.22 sorts first.
        return d - other.d;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        d_2 other;
        if (o instanceof d_2) {
            other = (d_2) o;
        } else {
            other = null;
        }
        if (other == null) {
            return false;
        }
        return d != other.d ? false : result;
    }

    @Override
    public final int hashCode() {
        return d;
    }

    @Override
    public final String toString() {
        return a + "." + b + "." + c;
    }
}
