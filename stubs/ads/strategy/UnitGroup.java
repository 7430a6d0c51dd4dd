// Stands in for the ad SDK's unit group of a placement (its ad units and their order).
package ads.strategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnitGroup {
    public int type;
    public long adTimeout;
    public int version;
    public int index;
    public List<UnitInfo> normalUnits = new ArrayList<>();
    public List<UnitInfo> bidUnits = new ArrayList<>();
    public Map<String, Object> loadUnits;

    public boolean isAllowed(String unitId) {
        return false;
    }

    public static List<UnitInfo> listUnits(List<UnitInfo> units, boolean bidding) {
        return new CopyOnWriteArrayList<>(units);
    }

    public static Map<String, Object> createLoadUnits(String tag, UnitInfo unit, Map<String, Object> loadUnits) {
        return loadUnits;
    }

    public static class UnitInfo {
        public String unitId;
        public String errorMsg;
        public int sortType;
        public int sortPriority;
        public int adapterType;
        public double sortValue;
        public double bidPrice;
        public long countdownMillis;
        public int index;
    }
}
