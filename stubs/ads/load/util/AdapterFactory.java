// Stands in for the ad SDK's adapter factory of the mediation pipeline; knows no network.
package ads.load.util;

import ads.api.AdAdapter;
import ads.strategy.UnitGroup;

public class AdapterFactory {
    public static AdAdapter create(UnitGroup.UnitInfo unitInfo) {
        return null;
    }
}
