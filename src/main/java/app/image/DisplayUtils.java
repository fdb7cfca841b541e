package app.image;

import android.content.Context;

/**
 * Screen, locale and resource helpers.
 */
public final class DisplayUtils {

    /** The language of the app's current configuration, such as "en" or "ru". */
    public static String getLanguageCode(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
