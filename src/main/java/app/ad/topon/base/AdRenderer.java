package app.ad.topon.base;

import app.ad.topon.api.NativeAdData;

/**
 * Render an Ad
 */
public interface AdRenderer<T extends NativeAdData> {
}
