/*
 * Resolves font names to Typefaces. Names in the fonts map are bundled font resources loaded
 * through ResourcesCompat. Any other name triggers a warning and is loaded from assets, or from
 * the file system for absolute paths and file URIs, with the result cached in the shared
 * TypefaceCache table. getFonts lists the bundled names followed by the downloaded font packs from
 * CloudStoreManager, and applyFont sets the resolved typeface on a TextView, adding tighter letter
 * spacing for Montserrat Regular.
 */
package zaltavik.ui;

import java.util.ArrayList;

import app.font.FontBean;
import app.model3.FontStickerPackInfo;
import cloudstore.CloudStoreManager;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.Hashtable;
import java.util.LinkedHashMap;

import app.image.Logger;
import app.image.TypefaceCache;
import app.render.LogWarningAction;

public final class FontManager {
    public static final String TAG;
    // Bundled font resources, keyed by font file name
    public static final LinkedHashMap fonts;

    static {

        TAG = FontManager.class.getSimpleName();


        // A LinkedHashMap keeps insertion order, so getFonts lists the bundled fonts in this
        // order. mapCapacity(8) sizes the map for its eight entries.
        LinkedHashMap map = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(8));
        kotlin.collections.MapsKt.putAll(map, new kotlin.Pair[]{
                new kotlin.Pair<>("Montserrat Extra Bold.otf", 2131296258),
                new kotlin.Pair<>("Montserrat-Bold-3.otf", 2131296257),
                new kotlin.Pair<>("Montserrat-Light.otf", 2131296259),
                new kotlin.Pair<>("Montserrat-Regular.ttf", 2131296260),
                new kotlin.Pair<>("poppins_regular.ttf", 2131296263),
                new kotlin.Pair<>("poppins_semibold.ttf", 2131296264),
                new kotlin.Pair<>("Poppins-Bold.ttf", 2131296261),
                new kotlin.Pair<>("Poppins-Medium.ttf", 2131296262)
        });
        fonts = map;
    }

    public static final Typeface getTypeface(Context context, String fontName) {
        if (!fonts.keySet().contains(fontName)) {
            StringBuilder message = new StringBuilder("字体设置警告: 非下载的字体,为了方便管理和防止遗漏,请把需要的自己添加到当前类的清单中! fontName = ");
            message.append(fontName);
            // The warning is built for names that are not bundled, and loading then goes on
            // through the cache.
            new LogWarningAction(TAG, message.toString());
            Hashtable<String, Typeface> hashtable = TypefaceCache.cache;
            // This is a double-checked lookup: the unlocked check returns cached typefaces
            // quickly, and the second check inside the lock keeps two threads from creating the
            // same typeface twice.
            if (hashtable.containsKey(fontName)) {
                return hashtable.get(fontName);
            }
            synchronized (hashtable) {

                if (hashtable.containsKey(fontName)) {
                    return hashtable.get(fontName);
                }
                try {

                    hashtable.put(fontName, (!FileUtils.isFileUri(fontName) && !fontName.startsWith("/")) ? Typeface.createFromAsset(context.getAssets(), fontName) : Typeface.createFromFile(fontName));
                    return hashtable.get(fontName);
                } catch (Exception e) {
                    Logger.log("Typefaces", "Could not get typeface '" + fontName + "' because " + e.getMessage());
                    return null;
                }
            }
        }

        // Reached only for bundled names, so the id is a font resource.
        Integer fontRes = (Integer) fonts.get(fontName);
        if (fontRes != null) {
            return androidx.core.content.res.ResourcesCompat.getFont(context, fontRes);
        }
        return null;
    }

    /** The bundled fonts by name, then the downloaded font packs by their file. */
    public static final ArrayList<FontBean> getFonts(Context context) {
        ArrayList<FontBean> list = new ArrayList<>();
        for (Object name : fonts.keySet()) {
            list.add(new FontBean((String) name, null));
        }
        for (FontStickerPackInfo info : CloudStoreManager.getInstance().fontPacks) {
            list.add(new FontBean(StickerFilePaths.getFontPath(info), info));
        }
        return list;
    }

    public static final void applyFont(TextView textView, String fontName) {
        if (textView == null) {
            return;
        }
        Integer fontRes = (Integer) fonts.get(fontName);
        // A value of -1 marks a name that is not bundled.
        int key = fontRes != null ? fontRes : -1;
        if (key == -1) {
            Context context = textView.getContext();
            Typeface typeface = getTypeface(context, fontName);
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        } else {
            Typeface typeface2 = androidx.core.content.res.ResourcesCompat.getFont(textView.getContext(), key);
            if (typeface2 != null) {
                // This id is the one mapped to Montserrat-Regular.ttf, and the name check below
                // sets the same spacing again.
                if (key == 2131296260) {
                    textView.setLetterSpacing(-0.05f);
                }


                textView.setTypeface(typeface2);
            }
        }
        // Applied by name even when no typeface could be loaded.
        if ("Montserrat-Regular.ttf".equals(fontName)) {
            textView.setLetterSpacing(-0.05f);
        }
    }
}
