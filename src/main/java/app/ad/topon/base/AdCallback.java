/*
 * Callback that reports whether an ad load succeeded or failed.
 */
package app.ad.topon.base;

import app.ad.core.common.AdError;

public interface AdCallback {
    void onAdLoaded();

    void onAdError(AdError error);
}
