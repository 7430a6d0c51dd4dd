// Stands in for the ad SDK's tracking record of a native ad.
package app.ad.core.load.data;

public class TrackingInfo {
    public int video_progress;
    public String requestId;
    public String unitId;
    public long start_time_us;
    public long expire_time_us;
    public String placementId;
    public int requestType;
}
