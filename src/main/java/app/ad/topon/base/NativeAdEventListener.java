package app.ad.topon.base;

/**
 * Ad event callback
 */
public interface NativeAdEventListener {
}
