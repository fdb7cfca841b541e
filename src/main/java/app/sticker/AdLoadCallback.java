/*
 * Holds one target that is used in two ways. accept casts it to a one-argument Kotlin function and
 * calls that function with each RxJava item. onAdTypeCheck casts it to AdMode and only asserts
 * that it is non-null. The Function1 constructor suits accept, and the no-argument constructor
 * stores AdMode.Full1.
 */
package app.sticker;

import ads.banner.AdMode;
import ads.core.AdLoader;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback implements Consumer<Object>, AdLoader.AdListener {
    public final Object target;

    public AdLoadCallback() {
        this.target = AdMode.Full1;
    }

    @Override
    public void accept(Object obj) {
        Function1 fn = (Function1) this.target;
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(obj);
    }

    @Override
    public void onAdTypeCheck() {
        AdMode adType = (AdMode) this.target;
        Intrinsics.checkNotNullParameter(adType, "$adType");
    }

    public AdLoadCallback(Function1 handler) {
        this.target = handler;
    }
}
