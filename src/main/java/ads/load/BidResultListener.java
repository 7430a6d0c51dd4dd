/*
 * Filters bidding unit lists against the unit group currently registered for the owner's tag, and
 * records the units that pass with LoadTracker under this listener's placementId. Filtered lists
 * also go to the placement's pending LoadRequest in owner.timers. Starting a bid cancels that
 * request and posts a tracking report to the main thread.
 */
package ads.load;

import ads.load.util.task.TaskExecutor;
import ads.strategy.UnitGroup;
import ads.strategy.UnitGroupFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the bidding results of a placement, keeps the units allowed by the
 * current unit group and records them with the tracker.
 */
public final class BidResultListener implements AdListener {
    public final LoadManager owner;
    public final UnitGroup group;
    public final AdState filter;
    public final String placementId;
    public final long[] timeouts;

    public BidResultListener(LoadManager owner, String placementId, UnitGroup group, AdState filter, long[] timeouts) {
        this.owner = owner;
        this.placementId = placementId;
        this.group = group;
        this.filter = filter;
        this.timeouts = timeouts;
    }

    /**
     * The runtime group is looked up on every call instead of using the group field, so units are
     * checked against whatever group is current for owner.tag. The request is fetched before
     * filtering and is skipped when no timer is pending for this placement.
     */
    public void onListFiltered(String placement, List<UnitGroup.UnitInfo> result) {
        LoadRequest request = owner.timers.get(placement);

        UnitGroup runtime = UnitGroupFactory.of(owner.ctx).find(owner.tag);

        List<UnitGroup.UnitInfo> units = new ArrayList<>();
        for (UnitGroup.UnitInfo unit : result) {
            if (runtime.isAllowed(unit.unitId)) {
                units.add(unit);
            }
        }
        LoadTracker.instance().recordFiltered(placementId, placement, units);
        if (request != null) {
            request.onResults(units);
        }
    }

    @Override
    public void onListReceived(String placement, List<UnitGroup.UnitInfo> result) {
        // Filters the same way as onListFiltered but notifies no request. Every unit in result
        // gets a send time stamped, so the cache also holds units that were dropped.
        UnitGroup runtime = UnitGroupFactory.of(owner.ctx).find(owner.tag);

        List<UnitGroup.UnitInfo> units = new ArrayList<>();
        for (UnitGroup.UnitInfo unit : result) {
            if (runtime.isAllowed(unit.unitId)) {
                units.add(unit);
            }

            // remember when each unit was received, allowed or not
            SendTimeCache.instance().sendTimes.put(unit.unitId, System.currentTimeMillis());
        }
        LoadTracker.instance().recordFiltered(placementId, placement, units);
    }

    /**
     * The pending request is cancelled before the report is posted, so it can't deliver results
     * once bidding has begun. The report uses filter.ready as loadType (1 or 0), timeouts[0] as
     * its start time and the units LoadTracker holds for placementId, and it is posted with no
     * delay.
     */
    public void onBidStart(String placement) {
        LoadTracker.instance().recordBidStart(placementId, placement);
        LoadRequest request = owner.timers.get(placement);
        if (request != null) {
            request.cancel();
        }
        TaskExecutor.instance().postOnMain(new TrackingReportTask(owner, placement, group, filter.ready ? 1 : 0, timeouts[0], LoadTracker.instance().getUnits(placementId)), 0);
    }
}
