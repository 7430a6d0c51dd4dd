/*
 * Moves the first unit in ads from the manager's pending set to loaded and starts its load.
 */
package ads.load;

import mediation.sdk.core.strategy.UnitGroup.UnitInfo;

public final class MoveAdTask
        implements Runnable {
    public final AdManager manager;
    public final UnitInfo[] ads;

    public MoveAdTask(final AdManager manager,
                      final UnitInfo[] ads) {
        this.manager = manager;
        this.ads = ads;
    }

    @Override
    public final void run() {
        // Skips entirely if the manager is destroyed or the unit already left pending.
        if (!manager.destroyed && manager.pending.contains(ads[0])) {
            manager.pending.remove(ads[0]);
            manager.loaded.add(ads[0]);
            AdManager.loadUnit(manager, ads[0],
                    true, false, false);
        }
    }
}
