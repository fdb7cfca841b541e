// Stand-in for an outside configuration SDK that can't be had here: load marks the configuration
// as loaded; there is nothing to fetch.
package config;

public final class ConfigLoader {
    public static boolean loaded;

    public static void load() {
        loaded = true;
    }
}
