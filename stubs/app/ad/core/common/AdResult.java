// Stands in for the ad SDK's load result.
package app.ad.core.common;

public interface AdResult {
}
