/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each accepted item is passed to the
 * stored function, and the function's result is discarded.
 */
package app.sticker;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityConsumer implements Consumer<Object> {
    public final Function1 function;

    public ActivityConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        Function1 fn = this.function;
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(obj);
    }
}
