/*
 * A zero-argument Kotlin function singleton that returns the application context on each call, so
 * it can serve as a lazy initializer.
 */
package zaltavik.ui;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextProvider extends Lambda implements Function0 {
    public static final ContextProvider instance;

    static {
        instance = new ContextProvider(0);
    }

    @Override
    public final Object invoke() {
        return StickerApplication.getAppContext();
    }

    public ContextProvider(int arity) {
        super(arity);
    }
}
