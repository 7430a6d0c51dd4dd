// Stands in for the ad SDK's load error of the mediation pipeline; the same error as app.ad.core.common.AdError.
package ads.api;

public class AdError extends app.ad.core.common.AdError {
    public AdError(String message) {
        super(message);
    }

    public String describe() {
        return getMessage();
    }
}
