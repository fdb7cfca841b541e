package app.sticker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

/**
 * target must be a Function1 when a is used and a Context when get is used. get builds a new
 * instance on every call.
 */
public final class ContextProvider implements la.b_2, Z4.o_2 {
    public final Object target;

    public ContextProvider(Object target) {
        this.target = target;
    }

    @Override
    public void a(Object obj) {
        Function1 fn = (Function1) this.target;
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(obj);
    }

    @Override
    public Object get() {
        return new n2.s_2((Context) this.target);
    }
}
