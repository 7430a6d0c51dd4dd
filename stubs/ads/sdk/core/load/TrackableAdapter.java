// Stands in for the ad SDK's adapter that carries a tracking record.
package ads.sdk.core.load;

import ads.sdk.core.load.track.TrackingInfo;

public interface TrackableAdapter {
    TrackingInfo getTrackingInfo();

    void log(String action, String result, String msg);
}
