// Stands in for the ad SDK's info about a shown splash ad; the same info as f.d.c.c.a_2.
package ads.sdk.core.api;

import ads.sdk.core.load.TrackableAdapter;
import f.d.c.c.a_2;

public class AdResults extends a_2 {
    public static AdResults from(TrackableAdapter adapter) {
        return new AdResults();
    }
}
