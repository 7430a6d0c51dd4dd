// Stands in for the ad SDK's error and impression helpers of the splash engine; the same helpers as sdk.tracking.util.TrackingUtils.
package common.ads.util;

import android.content.Context;

import ads.sdk.core.api.AdError;
import app.ad.core.load.data.TrackingInfo;
import sdk.tracking.util.TrackingUtils;

public class AdErrors extends TrackingUtils {
    public static AdError create(String code, String platformCode, String platformMsg) {
        return new AdError(code + " " + platformCode + " " + platformMsg);
    }

    public static long createImpressionInfo(String requestId, String adSourceId, long nowMs) {
        return compute(requestId, 0, nowMs);
    }

    public static void track(Context context, TrackingInfo info) {
        save(context, info);
    }
}
