/*
 * Supplies a new DefaultApi on each invoke; RetrofitUtil hands its INSTANCE to LazyKt.lazy while
 * the class initialises.
 */
package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultApiFactory extends Lambda implements Function0 {
    public static final DefaultApiFactory INSTANCE = new DefaultApiFactory(0);

    public DefaultApiFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new DefaultApi();
    }
}
