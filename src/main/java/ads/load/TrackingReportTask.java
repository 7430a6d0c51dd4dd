/*
 * Builds one tracking record for a placement's bidding run from the unit group's settings and a
 * JSON array describing each unit, then sends it as event 11 through TrackingSender.
 */
package ads.load;

import ads.load.track.TrackingInfo;
import ads.strategy.UnitGroup;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrackingReportTask implements Runnable {
    public final String placementId;
    public final UnitGroup group;
    public final LoadManager owner;
    public final long startTime;
    public final List units;
    public final int loadType;

    public TrackingReportTask(LoadManager owner, String placementId, UnitGroup group, int loadType, long startTime, List units) {
        this.owner = owner;
        this.placementId = placementId;
        this.group = group;
        this.loadType = loadType;
        this.startTime = startTime;
        this.units = units;
    }

    @Override
    public void run() {
        JSONArray array = new JSONArray();
        TrackingInfo info = new TrackingInfo();
        info.tag = owner.tag;
        info.placementId = placementId;
        info.groupType = group.type + "";
        info.adTimeout = group.adTimeout;
        info.loadType = loadType;
        info.startTime = startTime;
        info.reportTime = System.currentTimeMillis();
        info.groupVersion = group.version;
        info.groupIndex = group.index;

        // Each unit becomes one JSON object, in list order. The raw List means every element is
        // cast to UnitInfo.
        for (int i = 0; i < units.size(); i++) {
            UnitGroup.UnitInfo unit = (UnitGroup.UnitInfo) units.get(i);
            int type = unit.adapterType;
            JSONObject obj = new JSONObject();

            try {
                // A unit whose own sortPriority is -1 reports -1; otherwise its list position is
                // reported. For example, units A(3), B(-1) and C(5) give 0, -1 and 2.
                int sortPriority = unit.sortPriority != -1 ? i : -1;

                obj.put("sortpriority", sortPriority);
                // sorttype carries sortValue only for sortType 1 and is 1 otherwise. bidresult is
                // 1 for any positive bidPrice.
                obj.put("sorttype", unit.sortType == 1 ? unit.sortValue : 1);
                obj.put("unit_id", unit.unitId);
                obj.put("bidresult", unit.bidPrice > 0.0 ? 1 : 0);
                obj.put("bidprice", unit.bidPrice);
                obj.put("errormsg", unit.errorMsg);

                array.put(obj);
            } catch (Exception e) {
                // nothing, just give up the unit
            }
        }

        // An empty units list still sends a record, with an empty array.
        info.unitsJson = array.toString();
        TrackingSender.of(owner.ctx).send(11, info);
    }
}
