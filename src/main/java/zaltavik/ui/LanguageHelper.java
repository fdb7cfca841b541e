package zaltavik.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.settings.AppPrefs;
import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

/**
 * The languages the app offers, each under its own name, and the one the user picked. A choice
 * is kept by its index in the list; -1 (never chosen) follows the device's language.
 */
public final class LanguageHelper {
    public static final List<String> languages = Arrays.asList(
            "English", "Español", "Português", "Français", "Deutsch", "Italiano", "Русский", "Українська",
            "Türkçe", "العربية", "हिन्दी", "Bahasa Indonesia", "Bahasa Melayu", "ไทย", "Tiếng Việt",
            "Svenska", "Dansk", "Čeština", "Polski", "Nederlands", "日本語", "한국어", "简体中文", "繁體中文");
    private static final String[] tags = {
            "en", "es", "pt", "fr", "de", "it", "ru", "uk",
            "tr", "ar", "hi", "in", "ms", "th", "vi",
            "sv", "da", "cs", "pl", "nl", "ja", "ko", "zh-CN", "zh-TW"};
    private static final String KEY = "languageIndex";

    public static int getSavedLanguage() {
        return AppPrefs.getPrefs(StickerApplication.getAppContext()).getInt(KEY, -1);
    }

    public static int getLanguage() {
        return getSavedLanguage();
    }

    /** The list index of the language in use: the one chosen, else the device's, else English. */
    public static int getCurrentLanguageIndex() {
        int saved = getSavedLanguage();
        if (saved >= 0) {
            return saved;
        }
        Locale system = Resources.getSystem().getConfiguration().getLocales().get(0);
        boolean traditional = "Hant".equals(system.getScript())
                || Arrays.asList("TW", "HK", "MO").contains(system.getCountry());
        for (int i = 0; i < tags.length; i++) {
            if (traditional && tags[i].equals("zh-CN")) {
                continue;
            }
            if (Locale.forLanguageTag(tags[i]).getLanguage().equals(system.getLanguage())) {
                return i;
            }
        }
        return 0;
    }

    public static int getSelectedIndex() {
        return getCurrentLanguageIndex();
    }

    public static String currentLanguage() {
        return languages.get(getCurrentLanguageIndex());
    }

    public static String getLanguageName() {
        return currentLanguage();
    }

    public static Locale getLocale(int index) {
        return index >= 0 && index < tags.length ? Locale.forLanguageTag(tags[index]) : Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** The language code of the context's configuration, such as "en" or "ru". */
    public static String getLanguageCode(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** As getLanguageCode, with the region for Chinese: "zh-CN" or "zh-TW". */
    public static String getLanguageKey(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "zh".equals(locale.getLanguage()) ? locale.toLanguageTag() : locale.getLanguage();
    }

    /** Languages whose text runs long, for which screens pick their compact layout. */
    public static boolean isCompact() {
        String tag = tags[getCurrentLanguageIndex()];
        return tag.equals("ru") || tag.equals("uk") || tag.equals("de");
    }

    public static boolean isCjkLanguage() {
        String language = getLocale(getCurrentLanguageIndex()).getLanguage();
        return language.equals("zh") || language.equals("ja") || language.equals("ko");
    }

    public static void saveLanguageIndex(int index, Context context) {
        AppPrefs.getPrefs(context).edit().putInt(KEY, index).apply();
    }

    public static void setLanguage(int index, Activity activity) {
        applyLanguage(index, activity);
    }

    public static void applyLanguage(int index, Context context) {
        Locale.setDefault(getLocale(index));
        updateResources(index, context.getApplicationContext());
    }

    @SuppressWarnings("deprecation")
    public static void updateResources(int index, Context context) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(getLocale(index));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The context to attach to a screen: the given one in the chosen language. */
    public static Context wrapContext(int index, Context context) {
        if (index < 0) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale(index));
        return context.createConfigurationContext(configuration);
    }
}
