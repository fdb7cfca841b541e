package zaltavik.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the outcome of unpacking an AI sticker pack (a Boolean) on to its callback.
 */
public final class UnzipResultLambda extends Lambda implements Function1 {
    public final Function1 callback;

    public UnzipResultLambda(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        this.callback.invoke(result);
        return Unit.INSTANCE;
    }
}
