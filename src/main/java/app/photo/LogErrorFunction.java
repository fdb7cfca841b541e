/*
 * Function that casts its argument to Throwable, logs its localized message under the
 * "PhotoAdapter" tag and returns Unit.
 */
package app.photo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.render.LogUtils;

public final class LogErrorFunction extends Lambda implements Function1 {
    /**
     * Shared instance with arity 1, passed to every frame-load subscription.
     */
    public static final LogErrorFunction instance = new LogErrorFunction(1);

    public LogErrorFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        LogUtils.logError("PhotoAdapter", th.getLocalizedMessage());
        return Unit.INSTANCE;
    }
}
