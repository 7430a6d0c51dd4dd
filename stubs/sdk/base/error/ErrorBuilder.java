// Stands in for the ad SDK's error builder and failure reporter of the mediation pipeline; reports nothing.
package sdk.base.error;

import ads.api.AdError;
import ads.load.track.TrackingInfo;

public class ErrorBuilder {
    public static AdError create(String code, String platformCode, String platformMsg) {
        return new AdError(code + " " + platformCode + " " + platformMsg);
    }

    public static void reportFailure(TrackingInfo info, int type, AdError error, long latencyMs) {
    }
}
