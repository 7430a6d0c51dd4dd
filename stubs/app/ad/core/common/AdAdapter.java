// Stands in for the ad SDK's network adapter.
package app.ad.core.common;

import app.ad.core.load.data.TrackingInfo;

public abstract class AdAdapter {
    public abstract TrackingInfo getTrackingInfo();
}
