// Stands in for the ad SDK's impression counter; counts nothing.
package ads.sdk.core.stats;

import android.content.Context;

public class ImpressionTracker {
    public static ImpressionTracker instance = new ImpressionTracker();

    public static ImpressionTracker of(Context context) {
        return instance;
    }

    public void record(String adFormat, String placementId, String adSourceId) {
    }
}
