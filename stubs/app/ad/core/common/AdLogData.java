// Stands in for the ad SDK's log formatter of a tracking record.
package app.ad.core.common;

import app.ad.core.load.data.TrackingInfo;

public class AdLogData {
    public static AdLogData format(TrackingInfo info) {
        return new AdLogData();
    }
}
