// Stands in for the ad SDK's tracking reporter; sends nothing.
package app.ad.core.load;

import android.content.Context;

import app.ad.core.load.data.TrackingInfo;

public class ReportManager {
    public static ReportManager instance = new ReportManager();

    public static ReportManager getInstance(Context context) {
        return instance;
    }

    public void report(int type, TrackingInfo info) {
    }

    public void report(int type, TrackingInfo info, long time) {
    }
}
