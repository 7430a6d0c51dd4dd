// Stands in for the TopOn SDK's banner listener.
package app.topon.banner.api;

public interface BannerAdListener {
}
