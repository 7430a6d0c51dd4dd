// Stands in for the ad SDK's load result of the splash engine; the same result as app.ad.core.common.AdResult.
package ads.sdk.core.api;

public interface AdResult extends app.ad.core.common.AdResult {
}
