// Stands in for the ad SDK's network adapter of the mediation load pipeline.
package ads.api;

import android.content.Context;

import ads.load.track.TrackingInfo;
import ads.strategy.UnitGroup;

import java.util.Map;

public abstract class AdAdapter extends app.ad.core.common.AdAdapter {
    public TrackingInfo trackingInfo;
    public UnitGroup.UnitInfo unitInfo;

    public abstract void internalLoad(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, AdLoadListener listener);

    public abstract void releaseLoadResource();

    public void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    @Override
    public TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    public void setmUnitgroupInfo(UnitGroup.UnitInfo unitInfo) {
        this.unitInfo = unitInfo;
    }

    public UnitGroup.UnitInfo getmUnitgroupInfo() {
        return unitInfo;
    }

    public void log(String action, String result, String msg) {
    }
}
