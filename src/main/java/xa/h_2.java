/*
 * Immutable pair of two nullable values, a and b, with value equality: two pairs are equal when
 * both parts match under Intrinsics.areEqual.
 */
package xa;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class h_2<A, B> implements Serializable {
    public final A a;
    public final B b;

    public h_2(A first, B second) {
        a = first;
        this.b = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof h_2)) {
            return false;
        }
        h_2 other = (h_2) o;
        Object otherFirst = other.a;
        if (!Intrinsics.areEqual(a, otherFirst)) {
            return false;
        }
        if (!Intrinsics.areEqual(b, other.b)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        A first = a;
        // A null part hashes as 0; for example, a first hash of 2 and a second hash of 5 give 2*31
        // + 5 = 67.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        B second = this.b;
        return result + (second != null ? second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints as (first, second), with a null part shown as the text null.
        return "(" + a + ", " + b + ")";
    }
}
