package app.cutout;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Rx completion of the cut-out loading: function holds the CutoutFragment, whose loading
 * overlay it hides.
 */
public final class KeyedTask implements Action {
    public final Object function;

    public KeyedTask(Object function) {
        this.function = function;
    }

    @Override
    public void run() {
        CutoutFragment cutoutFragment = (CutoutFragment) this.function;
        Intrinsics.checkNotNullParameter(cutoutFragment, "this$0");
        cutoutFragment.hideLoading();
    }
}
