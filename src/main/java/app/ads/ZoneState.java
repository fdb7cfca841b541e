/*
 * Mutable per-zone settings and statistics shared between loading steps. AdSectionProcessor reads
 * pendingCount as its caching mode and passes priority on for image loading.
 */
package app.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import config.ConfigEntry;
import stats.Statistics;

public final class ZoneState {
    public volatile String zoneKey;
    public final int timeoutMs;
    public String sessionToken;
    public int pendingCount = 0;
    public int priority;
    public final Statistics statistics = new Statistics();
    public final Map<String, ConfigEntry> entries = Collections.synchronizedMap(new HashMap());
    public boolean enabled = true;
    public boolean visible = true;


    public ZoneState(int timeoutSeconds, String zoneKey) {
        // For example, 10 seconds gives a timeoutMs of 10000 and a starting priority of 10.
        this.timeoutMs = timeoutSeconds * 1000;
        this.priority = timeoutSeconds;
        this.zoneKey = zoneKey;
    }

    public final ConfigEntry findEntry(String key) {
        // Keys are lowercased before lookup, so entries must be stored under lowercase keys; a
        // null key throws.
        return entries.get(key.toLowerCase());
    }
}
