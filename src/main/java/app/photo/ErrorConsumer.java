/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so an error-logging function can be
 * passed as the onError handler of a subscription.
 */
package app.photo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final Function1 callback;

    public ErrorConsumer(LogErrorFunction logErrorFunction) {
        this.callback = logErrorFunction;
    }

    @Override
    public final void accept(Object value) {
        Function1 tmp0 = this.callback;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(value);
    }
}
