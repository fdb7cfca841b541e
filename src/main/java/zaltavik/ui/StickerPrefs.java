/*
 * Lazily creates one process-wide holder for the sticker_prefs SharedPreferences. The first
 * caller's context opens the file.
 */
package zaltavik.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class StickerPrefs {


    public SharedPreferences prefs;
    public static StickerPrefs instance;


    public static StickerPrefs getInstance(Context context) {


        if (instance == null) {
            StickerPrefs settings = new StickerPrefs();
            // Mode 0 is MODE_PRIVATE.
            settings.prefs = context.getSharedPreferences("sticker_prefs", 0);
            instance = settings;
        }
        return instance;
    }
}
