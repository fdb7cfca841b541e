// Stand-in for an outside configuration SDK that can't be had here: it holds the switch the app
// turns on at start-up.
package config;

public final class AppConfig {
    private static final AppConfig instance = new AppConfig();
    public boolean enabled;

    public static AppConfig getInstance() {
        return instance;
    }
}
