/*
 * Stateless helpers that read the context's resources, configuration and package info. Each lookup
 * that can fail has a fixed fallback instead of throwing: 0 for the status bar height and version
 * code, "" for the version name, white for a colour, and an empty or partial Path for an outline.
 * Several methods are plain aliases that pass straight through to another one.
 */
package app.image;

import android.content.Context;
import android.net.Uri;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Path;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.PathParser;

import java.util.Locale;

/**
 * Screen, locale, version and resource helpers.
 */
public final class DisplayUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static DisplayMetrics getScreenMetrics(Context context) {
        return getDisplayMetrics(context);
    }

    /** The resource uri of a drawable, which image loaders take like a file. */
    public static Uri getDrawableUri(int drawableId, Context context) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + drawableId);
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /** dp to whole pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        // Example: at density 2.625, 10 dp comes to 26.25 px, which rounds to 26.
        return Math.round(dp(context, dp));
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float dp(Context context, float dp) {
        // Multiplies dp by the display density and leaves any fraction in place.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context));
    }

    public static float spToPx(float sp, Context context) {
        // Unlike dp, this also follows the user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics(context));
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimen by name; getIdentifier returns 0 when it is not found,
        // and then 0 is returned.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isLargeScreen(Context context) {
        // Masks out the size bits of screenLayout, so both LARGE and XLARGE screens count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The language of the app's current configuration, such as "en" or "ru". */
    public static String getLanguageCode(Context context) {
        // Uses only the first locale in the configuration's list.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    public static int getVersionCode(Context context) {
        try {
            // The long version code is cast down to int, so only its low 32 bits remain; any
            // failure to read the package gives 0.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getAppVersionCode(Context context) {
        return getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /** A colour given as "#RRGGBB" or "#AARRGGBB"; white when it can't be read. */
    public static int parseColor(Context context, String color) {
        try {
            // Color.parseColor throws on text it cannot read; a null string also lands in the
            // catch.
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.WHITE;
        }
    }

    /** Seconds as m:ss, such as 75 → "1:15". */
    public static String formatDuration(long seconds) {
        // Minutes are not carried into hours, so 3605 becomes "60:05". Locale.ENGLISH keeps the
        // digits Latin in every app language.
        return String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String describeException(Throwable e) {
        return e.getClass().getName() + ": " + e.getMessage();
    }

    /** The outline of a vector drawable: its paths' pathData joined into one Path. */
    public static Path loadDrawable(int resId, Context context) {
        Path path = new Path();
        try (XmlResourceParser parser = context.getResources().getXml(resId)) {
            // Walks every XML event up to END_DOCUMENT and picks out each <path> tag, however
            // deeply it is nested.
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG && "path".equals(parser.getName())) {
                    // The attribute is read by the Android namespace URI, so only android:pathData
                    // matches.
                    String data = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData");
                    if (data != null) {
                        path.addPath(PathParser.createPathFromPathData(data));
                    }
                }
            }
        } catch (Exception e) {
            // A parse error stops the walk, but the paths added before it are still returned.
            e.printStackTrace();
        }
        return path;
    }
}
