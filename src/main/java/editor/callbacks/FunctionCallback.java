/*
 * Adapts a CropResultHandler to an RxJava Consumer. Each emitted value is passed to its invoke
 * method, and the returned Unit is ignored.
 */
package editor.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionCallback implements Consumer {

    public final Function1 function;

    public FunctionCallback(CropResultHandler function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Function1 callback = this.function;
        // Throws before invoking if the stored function is null.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
