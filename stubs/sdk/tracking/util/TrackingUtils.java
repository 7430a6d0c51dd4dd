// Stands in for the ad SDK's tracking helpers; computes and saves nothing.
package sdk.tracking.util;

import android.content.Context;

import app.ad.core.load.data.TrackingInfo;

public class TrackingUtils {
    public static long compute(String requestId, long startTimeUs, long nowMs) {
        return 0;
    }

    public static void save(Context context, TrackingInfo info) {
    }
}
