/*
 * Fixes app-wide values once, when the class is first initialized: two service base URLs that
 * system properties can override, model URLs built from the first of them, external-storage
 * folders, MIME type lists, and hex color lists. The device country is read first, but it only
 * decides whether an error-level log line is written, and nothing assigned afterwards depends on
 * it.
 */
package zaltavik.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.util.Log;

import androidx.core.os.LocaleListCompat;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class AppConstants {
    /**
     * Blank finals: Java requires the static block below to assign each one exactly once, so a new
     * field here needs its assignment there.
     */
    public static final String photoEditorBaseUrl;
    public static final String stickerBaseUrl;
    public static final String picModelUrl;
    public static final String genderModelUrl;
    public static final String ownStickerPath;
    public static final List<String> imageMimeTypes;
    public static final List<String> staticImageMimeTypes;
    public static final List<String> animatedImageMimeTypes;
    public static final List<String> videoMimeTypes;
    public static final String ownStickerDirectory;
    public static final String cameraDirectory;
    public static final String[] colorPalette;
    public static final List<String> mutedColors;
    public static final List<String> vibrantColors;
    /**
     * Neither this declaration nor the static block assigns it, so it reads null until other code
     * sets it.
     */
    public static ExecutorService executor;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        String country;
        // On API 24 and later the country comes from the first entry of the system locale list,
        // and an empty list gives an empty string. Older releases use the JVM default locale.
        if (sdkInt >= Build.VERSION_CODES.N) {
            Configuration configuration = Resources.getSystem().getConfiguration();
            LocaleListCompat localeListCompat;
            if (sdkInt >= Build.VERSION_CODES.N) {
                LocaleList localeList = configuration.getLocales();
                localeListCompat = LocaleListCompat.wrap(localeList);
            } else {
                localeListCompat = LocaleListCompat.create(configuration.locale);
            }
            LocaleListCompat items = localeListCompat;
            if (!items.isEmpty()) {
                country = items.get(0).getCountry();
            } else {
                country = "";
            }
        } else {
            country = Locale.getDefault().getCountry();
        }
        // Only writes a log entry; the URLs below are the same whatever the country is.
        if (country.contentEquals("CN") || country.contentEquals("IR")) {
            Log.e("StoreUrl","CN || IR");
        }
        // The settings "ai.base_url" and "store.base_url" point them at another host.
        photoEditorBaseUrl = System.getProperty("ai.base_url", "https://alpha-service.example/");
        stickerBaseUrl = System.getProperty("store.base_url", "https://beta-service.example/");

        // Absolute path of the external storage root plus "/Own Sticker"; the space is part of the
        // folder name.
        ownStickerDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Own Sticker";
        // A File's string form is its path, so this is the storage root followed by /DCIM/Camera,
        // the folder CameraUtils puts camera temp files in.
        cameraDirectory = Environment.getExternalStorageDirectory() + "/DCIM/Camera";

        // Paths are appended with no separator, so an overriding ai.base_url has to end with a
        // slash, as the default does.
        picModelUrl = photoEditorBaseUrl + "stickermaker/models/pic_v1_1_0.model";
        genderModelUrl = photoEditorBaseUrl + "models/gender.model";

        // Arrays.asList gives fixed-size lists: set works, but add or remove throws
        // UnsupportedOperationException.
        imageMimeTypes = Arrays.asList(
                "image/png",
                "image/jpg",
                "image/jpeg",
                "image/webp",
                "image/x-ms-bmp",
                "image/ico",
                "image/vnd.wap.wbmp",
                "image/heif",
                "image/heic",
                "image/x-icon",
                "image/x-samsung-srw",
                "image/x-sony-arw",
                "image/x-pentax-pef",
                "image/x-nikon-nrw",
                "image/x-fuji-raf",
                "image/x-nikon-nef",
                "image/x-adobe-dng",
                "image/x-canon-cr2",
                "image/x-panasonic-rw2"
        );
        staticImageMimeTypes = Arrays.asList("image/png", "image/webp");
        // image/webp is in both this list and the static one, so a webp type passes either check,
        // while image/gif counts only as animated.
        animatedImageMimeTypes = Arrays.asList("image/gif", "image/webp");
        videoMimeTypes = Arrays.asList("video/mp4");

        // Same value as ownStickerDirectory.
        ownStickerPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Own Sticker";

        // Hex "#RRGGBB" strings. The array reference is final, but any caller can still overwrite
        // a slot and change the palette for every reader.
        colorPalette = new String[]{
                "#ffffff", "#E9E9E9", "#bbbbbb", "#616161", "#585C61", "#4e4e4e",
                "#493C4D", "#363636", "#291515", "#212121", "#17102C", "#1F1C2A",
                "#000000", "#ffd7cd", "#f9ab9d", "#ec5c60", "#cb3243", "#cd181f", "#ff0000",
                "#fff2ca", "#FFF300", "#fde472", "#f3af59", "#fc7f3d", "#ed3f0f",
                "#fff1f1", "#ffe1e4", "#ffa4b9", "#ff679f", "#FF4086", "#FF00A2", "#FB68A0", "#fb2c78", "#FF2875", "#F70000",
                "#e7d5e7", "#d3a6d8", "#ba66af", "#a53b8e", "#65218c", "#9433FF",
                "#99d2f9", "#81adea", "#226CE2", "#2961a9", "#2D5478", "#193ABA", "#001CFF", "#0616FF", "#0e2e89", "#171982",
                "#a5e7f6", "#7ce3ff", "#00b0d0", "#058bc0", "#08447e",
                "#deeee9", "#b3d0c5", "#4daf9d", "#21887c", "#0f664e",
                "#d3e5a6", "#aace87", "#a3af38", "#6d822b", "#64FF00", "#52E119",
                "#366131",
                "#e4d9c0", "#d6c392", "#a3815a", "#A06B20", "#72462f", "#6F4F50", "#3C1F0C",
                "#3e3129"
        };
        mutedColors = Arrays.asList(
                "#a7a7a7", "#995452", "#e1d6d7", "#ccbfd4", "#A67C80", "#D4D3CF", "#7A7185", "#6E5055", "#666563",
                "#F0E4FB", "#EED0D5", "#E1CCD1", "#C3C9DF", "#929493", "#807D5C",
                "#E2E4E1", "#8596A4", "#ECECEC", "#96A48C", "#AFB0B2", "#BEC0BF", "#B7C5B3", "#A0A7BA", "#FFFAF7", "#7D8970"
        );

        vibrantColors = Arrays.asList(
                "#FF7063", "#FF3274", "#3EA2D7", "#FFA258", "#F22D52", "#F2A0B6", "#7285F2", "#3ADB7C", "#F2C4CD", "#129AEF", "#0278A6", "#0D8C39", "#5639A5", "#A482F4", "#4AE3D2", "#F4C131", "#F6490D",
                "#1DCED8", "#00D28E", "#FA4848", "#434882", "#730068", "#729D38", "#C6E377", "#022D3C", "#900C3F", "#FF5733", "#FFC300"
        );
    }

    public static int tempCounterA = 0;
    public static int tempCounterB = 0;
    public static int tempCounterC = 0;
}
