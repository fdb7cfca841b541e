package app.cutout;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * An Rx error consumer that hands each error to function, which must hold a Function1.
 */
public final class ConfigFetchCombiner implements Consumer<Object> {
    public final Object function;

    public ConfigFetchCombiner(Object function) {
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        Function1 function1 = (Function1) this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
