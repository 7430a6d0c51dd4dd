// Stands in for the TopOn SDK's ad cache; it never holds an ad.
package app.topon.core.manager;

import app.topon.core.manager.cache.CachedAd;

public class AdCacheManager {
    public static AdCacheManager instance = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return instance;
    }

    public CachedAd getCachedAd(String placementId, String format) {
        return null;
    }
}
