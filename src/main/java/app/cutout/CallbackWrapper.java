package app.cutout;

import events.ListenerQueue;
import reactive.Consumer;
import snapshot.Snapshot;
import state.PrefsStore;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One wrapper with two roles. function must hold a Function1 when used as a Consumer, and a
 * Snapshot when used as a ListenerQueue callback; otherwise the cast throws.
 */
public final class CallbackWrapper implements Consumer, ListenerQueue.Callback {
    public final Object function;

    public CallbackWrapper(Object function) {
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        Function1 function1 = (Function1) this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void invoke(Object obj) {
        ((PrefsStore.Listener) obj).onChange((Snapshot) this.function);
    }
}
