/*
 * Function1 that casts its argument to Boolean and returns Unit. A non-Boolean argument throws
 * ClassCastException and null throws NullPointerException.
 */
package app.search;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpBooleanFunction1 extends Lambda implements Function1 {
    public static final NoOpBooleanFunction1 INSTANCE = new NoOpBooleanFunction1(1);

    public NoOpBooleanFunction1(int arity) {
        super(arity);
    }

    public final Object invoke(Object it) {
        ((Boolean) it).booleanValue();
        return Unit.INSTANCE;
    }
}
