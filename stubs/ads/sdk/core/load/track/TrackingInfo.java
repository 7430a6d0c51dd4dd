// Stands in for the ad SDK's tracking record of a splash request; the same record as app.ad.core.load.data.TrackingInfo.
package ads.sdk.core.load.track;

public class TrackingInfo extends app.ad.core.load.data.TrackingInfo {
    public String adFormat;
    public String adSourceId;
    public String bidding;
    public String networkName;
    public int networkFirmId;
    public boolean isSplash;
    public long costTime;
    public long impressionInfo;
    public int unitIndex;
}
