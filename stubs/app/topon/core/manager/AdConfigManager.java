// Stands in for the TopOn SDK's per-placement local settings.
package app.topon.core.manager;

import java.util.HashMap;
import java.util.Map;

public class AdConfigManager {
    public static AdConfigManager instance = new AdConfigManager();
    public static Map<String, Map<String, Object>> localExtras = new HashMap<>();

    public static AdConfigManager getInstance() {
        return instance;
    }

    public void putLocalExtra(String placementId, Map<String, Object> extra) {
        localExtras.put(placementId, extra);
    }

    public Map<String, Object> paramsFor(String placementId) {
        return localExtras.get(placementId);
    }
}
