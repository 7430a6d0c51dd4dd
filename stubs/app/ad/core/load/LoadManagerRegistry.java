// Stands in for the ad SDK's registry of one loader per placement id.
package app.ad.core.load;

import ads.load.LoadManager;

import java.util.HashMap;
import java.util.Map;

public class LoadManagerRegistry {
    public static LoadManagerRegistry instance = new LoadManagerRegistry();
    public Map<String, LoadManager> loaders = new HashMap<>();

    public static LoadManagerRegistry get() {
        return instance;
    }

    public LoadManager find(String placementId) {
        return loaders.get(placementId);
    }
}
