// Stands in for the ad SDK's per-placement settings of a mediation request; the same settings as app.topon.core.manager.AdConfigManager.
package ads.load;

import app.topon.core.manager.AdConfigManager;

import java.util.Map;

public class MediationConfigStore extends AdConfigManager {
    public static MediationConfigStore store = new MediationConfigStore();

    public static MediationConfigStore getInstance() {
        return store;
    }

    public Map<String, Object> getConfig(String key) {
        return paramsFor(key);
    }
}
