// Stands in for the ad SDK's offer of its own (cross-promotion) ads.
package lib.core.common.base.model;

public class OfferInfo {
    public String endCardImageUrl;
}
