package app.rateconfig;

/**
 * How the rating dialog behaves: right-to-left layout, whether five stars go straight to the
 * store, the store page and app, and whether a touch outside closes it.
 */
public final class RateConfig {
    public boolean enabled;
    public boolean rtl;
    public boolean directToStore;
    public String storeUrl;
    public String storePackage;
    public boolean cancelOnTouchOutside;
}
