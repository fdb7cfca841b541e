/*
 * Supplies random values from the current thread's ThreadLocalRandom instead of a shared Random
 * instance.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randombase.RandomBase;

public final class RandomGenerator extends RandomBase {
    @Override
    public final int nextRandomInt(int from, int until) {
        // until is exclusive, and from must be less than until or ThreadLocalRandom throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
