/*
 * Restarts the owner's load countdown for an adapter's unit when a bid result at a given price
 * qualifies. The owner's lastPrice and lastPlacement gate later calls, and owner.countdown is the
 * same field that TimerCancelTask clears.
 */
package ads.load;

import android.text.TextUtils;

import ads.api.AdAdapter;
import ads.load.track.TrackingInfo;
import ads.strategy.UnitGroup;

public final class TimerStartTask implements Runnable {
    public final LoadManager owner;
    public final AdAdapter adapter;
    public final double price;
    public final String placement;

    public TimerStartTask(LoadManager owner, AdAdapter adapter, double value, String placement) {
        this.owner = owner;
        this.adapter = adapter;
        this.price = value;
        this.placement = placement;
    }

    @Override
    public void run() {
        TrackingInfo info = adapter.getTrackingInfo();
        UnitGroup.UnitInfo unitInfo = adapter.getmUnitgroupInfo();
        if (info == null || unitInfo == null) {
            return;
        }
        // Units with sortType 1, group types "2" and "4", and ad type 35 never start a countdown.
        // A price below the last one for the same placement is also skipped; for example, with a
        // last price of 2.0, a new 1.5 is skipped while an equal 2.0 passes.
        if (unitInfo.sortType == 1) {
            return;
        }
        if (TextUtils.equals(info.groupType, "2") || TextUtils.equals(info.groupType, "4")) {
            return;
        }

        // skip when a higher price was already seen for the same placement
        if (owner.lastPrice > price && owner.lastPlacement.equals(placement)) {
            return;
        }
        if (info.adType == 35) {
            return;
        }
        // The price and placement are recorded only after every check has passed.
        owner.lastPrice = price;
        owner.lastPlacement = placement;

        // Only one countdown runs at a time, so the earlier one is cancelled before the new one
        // replaces it.
        if (owner.countdown != null) {
            owner.countdown.cancel();
            owner.countdown = null;
        }

        // Duration and interval are both countdownMillis, so the timer's work happens once, in
        // onFinish.
        LoadCountdownTimer countdown = new LoadCountdownTimer(unitInfo.countdownMillis, unitInfo.countdownMillis, unitInfo, info);
        owner.countdown = countdown;
        countdown.start();
    }
}
