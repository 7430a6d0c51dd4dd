// Stands in for the ad SDK's record of shown ads; keeps nothing.
package ads.sdk.core.stats;

public class ShowCache {
    public static ShowCache instance = new ShowCache();

    public static ShowCache getInstance() {
        return instance;
    }

    public void warmUp(String placementId) {
    }

    public void markShown(String placementId, String adSourceId) {
    }
}
