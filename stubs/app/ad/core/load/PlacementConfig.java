// Stands in for the ad SDK's placement settings; knows no units.
package app.ad.core.load;

public class PlacementConfig {
    public static PlacementConfig instance = new PlacementConfig();

    public static PlacementConfig get() {
        return instance;
    }

    public String getUnitId(String placementId) {
        return null;
    }
}
