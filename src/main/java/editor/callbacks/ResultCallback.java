/*
 * Adapts a CropErrorHandler to an RxJava Consumer, so an error passed to accept is logged and
 * reported by that handler.
 */
package editor.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements Consumer {

    public final Function1 function;

    public ResultCallback(CropErrorHandler function) {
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
