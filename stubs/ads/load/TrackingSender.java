// Stands in for the ad SDK's tracking sender of the mediation pipeline; the same reporter as app.ad.core.load.ReportManager.
package ads.load;

import android.content.Context;

import ads.load.track.TrackingInfo;
import app.ad.core.load.ReportManager;

public class TrackingSender extends ReportManager {
    public static TrackingSender sender = new TrackingSender();

    public static TrackingSender of(Context context) {
        return sender;
    }

    public void send(int type, TrackingInfo info) {
        report(type, info);
    }
}
