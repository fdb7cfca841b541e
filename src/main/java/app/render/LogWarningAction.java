package app.render;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action that writes a warning to the log; a null message is logged as an empty string.
 */
public final class LogWarningAction extends Lambda implements Function0 {
    /**
     * Public final fields fix tag and message at construction and let callers read them back.
     */
    public final String tag;
    public final String message;

    public LogWarningAction(String tag, String message) {
        // Arity 0 matches Function0, whose invoke() takes no arguments.
        super(0);
        this.tag = tag;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        String text = message == null ? "" : message;
        Log.w(tag, text);
        return Unit.INSTANCE;
    }
}
