// Stands in for the ad SDK's record of the units of each request; records nothing.
package ads.load;

import ads.strategy.UnitGroup;

import java.util.ArrayList;
import java.util.List;

public class LoadTracker {
    public static LoadTracker tracker = new LoadTracker();

    public static LoadTracker instance() {
        return tracker;
    }

    public void recordFiltered(String placementId, String placement, List<UnitGroup.UnitInfo> units) {
    }

    public void recordBidStart(String placementId, String placement) {
    }

    public List<UnitGroup.UnitInfo> getUnits(String placementId) {
        return new ArrayList<>();
    }

    public void recordUnits(String placementId, String placement, UnitGroup group, List<UnitGroup.UnitInfo> units) {
    }

    public void recordEmpty(String placementId, String placement) {
    }
}
