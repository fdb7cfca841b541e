package ads.model;

/**
 * One source in an ad load order: the adapter that loads it (by class name), its position key in
 * the order ("h", "m", "r", "n", ...) and its request settings.
 */
public final class AdEntry {
    public final String adapterName;
    public final String key;
    public final AdBuilder builder;

    public AdEntry(String adapterName, String key, AdBuilder builder) {
        this.adapterName = adapterName;
        this.key = key;
        this.builder = builder;
    }
}
