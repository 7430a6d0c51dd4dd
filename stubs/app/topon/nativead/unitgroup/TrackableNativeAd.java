// Stands in for the TopOn SDK's native ad that takes tracking info.
package app.topon.nativead.unitgroup;

import app.ad.core.load.data.TrackingInfo;
import app.topon.core.common.BaseAd;

public abstract class TrackableNativeAd extends BaseAd {
    public abstract void setTrackingInfo(TrackingInfo info);
}
