/*
 * Runs once for a slot's unit group. It lists the normal and bidding units, passes both lists to
 * LoadManager.reportUnits, and records the normal ones with LoadTracker.
 */
package ads.load;

import ads.strategy.UnitGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the normal and bidding units of a unit group to the load manager and
 * records them with the tracker.
 */
public final class ResultDispatchTask implements Runnable {
    public final LoadManager.Slot parent;
    public final UnitGroup group;

    public ResultDispatchTask(LoadManager.Slot slot, UnitGroup grp) {
        this.parent = slot;
        this.group = grp;
    }

    @Override
    public void run() {
        // Holding the manager's monitor keeps the reporting and tracking of both lists together,
        // relative to other code that locks the same object.
        synchronized (parent.owner.manager) {
            List<UnitGroup.UnitInfo> normalResults = UnitGroup.listUnits(group.normalUnits, false);
            List<UnitGroup.UnitInfo> bidResults = UnitGroup.listUnits(group.bidUnits, true);
            LoadManager.reportUnits(normalResults, bidResults, parent.owner.placementId);

            LoadTracker.instance().recordUnits(parent.owner.placementId, parent.placement, group, normalResults);
            // The cast expects listUnits to return a CopyOnWriteArrayList and would throw
            // otherwise. The empty record is made only when there are no bidding units, whatever
            // the normal list holds.
            if (((CopyOnWriteArrayList<UnitGroup.UnitInfo>) bidResults).size() == 0) {
                LoadTracker.instance().recordEmpty(parent.owner.placementId, parent.placement);
            }
        }
    }
}
