/*
 * Function0 singleton that loads the app's preferences through AppPrefs with the application
 * context. PreferenceUtils wraps it in a Lazy, so it runs once, on first access.
 */
package zaltavik.ui;

import app.settings.AppPrefs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferenceHolder extends Lambda implements Function0 {
    public static final PreferenceHolder instance;

    static {
        instance = new PreferenceHolder(0);
    }

    @Override
    public final Object invoke() {
        return AppPrefs.getPrefs(StickerApplication.getAppContext());
    }

    public PreferenceHolder(int arity) {
        super(arity);
    }
}
