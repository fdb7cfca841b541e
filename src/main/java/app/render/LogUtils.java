package app.render;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Logging helpers that wrap the message in a deferred action.
 * The action is created but never invoked, so nothing is written to the log.
 */
public final class LogUtils {

    /**
     * Builds an informational log action for {@link Log#i}.
     * A null message would be treated as an empty string.
     *
     * @param tag The log tag.
     * @param message The message to log.
     */
    public static final void logInfo(final String tag, final String message) {
        // A local class captures tag and message, which is why both parameters are final.
        final class InfoLogAction extends Lambda implements Function0 {
            public InfoLogAction() {
                // Arity 0 matches Function0, whose invoke() takes no arguments.
                super(0);
            }

            @Override
            public final Object invoke() {
                // The message is read when invoke() runs, not when the action is built.
                String text = message == null ? "" : message;
                Log.i(tag, text);
                return Unit.INSTANCE;
            }
        }
        new InfoLogAction();
    }

    /**
     * Builds an error log action for {@link Log#e}.
     * A null message would be treated as an empty string.
     *
     * @param tag The log tag.
     * @param message The message to log.
     */
    public static final void logError(final String tag, final String message) {
        // Same shape as the info action, with Log.e in place of Log.i.
        final class ErrorLogAction extends Lambda implements Function0 {
            public ErrorLogAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                String text = message == null ? "" : message;
                Log.e(tag, text);
                return Unit.INSTANCE;
            }
        }
        new ErrorLogAction();
    }

}
