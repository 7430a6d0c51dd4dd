// Stands in for the ad SDK's network adapter of the splash engine.
package ads.sdk.core.api;

import android.content.Context;

import ads.sdk.core.load.TrackableAdapter;
import ads.sdk.core.load.track.TrackingInfo;
import ads.strategy.UnitGroup;

import java.util.Map;

public abstract class AdAdapter extends app.ad.core.common.AdAdapter implements TrackableAdapter {
    public TrackingInfo trackingInfo;
    public UnitGroup.UnitInfo unitInfo;

    public abstract String getNetworkName();

    public abstract void internalLoad(Context context, Map requestParams, Map localExtra, AdLoadListener listener);

    public abstract void destory();

    public void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    @Override
    public TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    @Override
    public void log(String action, String result, String msg) {
    }

    public UnitGroup.UnitInfo getmUnitgroupInfo() {
        return unitInfo;
    }
}
