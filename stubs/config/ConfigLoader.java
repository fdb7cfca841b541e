// Stand-in for an outside configuration SDK that can't be had here: load marks the configuration
// as loaded; there is nothing to fetch.
package config;

import android.content.Context;

public final class ConfigLoader {
    public static boolean loaded;

    public static final class Options {
        public String value;
    }

    public static void load() {
        loaded = true;
    }

    public static void load(Context context) {
        load();
    }

    public static void load(Context context, Options options) {
        load();
    }
}
