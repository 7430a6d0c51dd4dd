// Stands in for the ad SDK's load result of the mediation pipeline; the same result as app.ad.core.common.AdResult.
package ads.api;

public interface AdResult extends app.ad.core.common.AdResult {
}
