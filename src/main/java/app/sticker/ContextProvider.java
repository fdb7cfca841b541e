/*
 * RxJava Consumer that treats its target as a one-argument Kotlin function and calls it with each
 * item. A null target, or one that is not a function, fails on the first accept.
 */
package app.sticker;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ContextProvider implements Consumer<Object> {
    public final Object target;

    public ContextProvider(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        Function1 fn = (Function1) this.target;
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(obj);
    }

}
