// Stands in for the ad SDK's tracking record of a mediation load; the same record as app.ad.core.load.data.TrackingInfo.
package ads.load.track;

public class TrackingInfo extends app.ad.core.load.data.TrackingInfo {
    public String tag;
    public String groupType;
    public String unitsJson;
    public int state;
    public int attempt;
    public int failCount;
    public int loadType;
    public int adType;
    public long loadTime;
    public long startLatency;
    public long startTime;
    public long reportTime;
    public String bidKey;
    public long adTimeout;
    public int groupVersion;
    public int groupIndex;
}
