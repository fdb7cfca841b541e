package app.cutout;

import java.util.List;

import events.ListenerQueue;
import playback.Listener;
import reactive.Supplier;
import state.StateHolder;
import work.Action;

import kotlin.jvm.internal.Intrinsics;

/**
 * function holds a StateHolder for get, a CutoutFragment for run, or a list from the second
 * constructor. Each role casts accordingly.
 */
public final class KeyedTask implements Supplier, Action, ListenerQueue.Callback {
    public final Object function;

    public KeyedTask(Object function) {
        this.function = function;
    }

    @Override
    public Object get() {
        return ((StateHolder) this.function).value;
    }

    @Override
    public void invoke(Object obj) {
        ((Listener) obj).getClass();
    }

    @Override
    public void run() {
        CutoutFragment cutoutFragment = (CutoutFragment) this.function;
        Intrinsics.checkNotNullParameter(cutoutFragment, "this$0");
        cutoutFragment.hideLoading();
    }

    public KeyedTask(Listener.Info info, List list) {
        this.function = list;
    }
}
