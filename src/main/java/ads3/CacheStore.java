/*
 * Process-wide static map from ad unit to loaded ad, with a last-prune timestamp.
 */
package ads3;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheStore {
    public static final ConcurrentHashMap<Object, Object> entries = new ConcurrentHashMap<>();
    public static long lastPruneTime = 0L;
    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms.
     */
    public static final long EXPIRY_MILLIS = 60L * 60L * 1000L;

    /** Keeps ad as the loaded interstitial of unit. */
    public static void setAd(Object unit, Object ad) {
        // This replaces any earlier ad for the same unit.
        entries.put(unit, ad);
    }
}
