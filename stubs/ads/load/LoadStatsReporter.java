// Stands in for the ad SDK's load statistics recorder; records nothing.
package ads.load;

import android.content.Context;

import ads.api.AdAdapter;
import ads.api.AdResult;
import app.ad.core.load.data.AdSlot;

import java.util.List;

public class LoadStatsReporter {
    public static LoadStatsReporter instance = new LoadStatsReporter();

    public static LoadStatsReporter getInstance() {
        return instance;
    }

    public static LoadStatsReporter instance() {
        return instance;
    }

    public void record(Context context, AdSlot slot) {
    }

    public void recordRequest(String tag, int requestType) {
    }

    public void recordSuccess(String tag, String bidKey, AdAdapter adapter, List<AdResult> results, long countdownMillis) {
    }
}
