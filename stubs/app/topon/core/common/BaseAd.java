// Stands in for the TopOn SDK's loaded ad.
package app.topon.core.common;

public abstract class BaseAd {
}
