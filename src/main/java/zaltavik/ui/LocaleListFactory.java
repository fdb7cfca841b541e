/*
 * Wraps an array of locales in an Android LocaleList, preferred locale first.
 */
package zaltavik.ui;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListFactory {
    public static LocaleList toLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
