package app.photo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import la.b_2;

/**
 * Passes each received value unchanged to the LogErrorFunction it was built with.
 */
public final class ErrorConsumer implements b_2 {
    public final Function1 callback;

    public ErrorConsumer(LogErrorFunction logErrorFunction) {
        this.callback = logErrorFunction;
    }

    @Override
    public final void a(Object value) {
        Function1 tmp0 = this.callback;
        Intrinsics.f(tmp0, "$tmp0");
        tmp0.invoke(value);
    }
}
