// Stands in for the ad SDK's pending request of a placement that waits for its unit list.
package ads.load;

import ads.strategy.UnitGroup;

import java.util.List;

public interface LoadRequest {
    void onResults(List<UnitGroup.UnitInfo> units);

    void cancel();
}
