// Stands in for the ad SDK's load statistics recorder; records nothing.
package ads.load;

import android.content.Context;

import app.ad.core.load.data.AdSlot;

public class LoadStatsReporter {
    public static LoadStatsReporter instance = new LoadStatsReporter();

    public static LoadStatsReporter getInstance() {
        return instance;
    }

    public void record(Context context, AdSlot slot) {
    }
}
