// Stands in for the ad SDK's tracking reporter of the splash engine; the same reporter as app.ad.core.load.ReportManager.
package ads.sdk.core.load;

import android.content.Context;

import ads.sdk.core.load.track.TrackingInfo;
import app.ad.core.load.ReportManager;

public class TrackingReporter extends ReportManager {
    public static TrackingReporter instance = new TrackingReporter();

    public static TrackingReporter of(Context context) {
        return instance;
    }

    public void reportAt(int type, TrackingInfo info, long time) {
        report(type, info, time);
    }
}
