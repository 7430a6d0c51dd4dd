/*
 * Callback that receives the list of unit entries resolved for a placement.
 */
package ads.load;

import ads.strategy.UnitGroup;

import java.util.List;

public interface AdListener {
    void onListReceived(String placement, List<UnitGroup.UnitInfo> result);
}
