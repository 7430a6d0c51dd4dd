/*
 * Ad created for each native load request. It passes load success or failure to the request's
 * AdCallback until clearListener is called. Before the base class handles tracking, it copies the
 * source adapter's tracking info onto every NativeAdImpl result.
 */
package app.ad.topon.nativead;

import android.content.Context;

import app.ad.core.common.AdAdapter;
import app.ad.core.common.AdError;
import app.ad.core.common.AdResult;
import app.ad.core.load.BaseAd;
import app.ad.core.load.data.TrackingInfo;
import app.ad.topon.api.impl.NativeAdImpl;
import app.ad.topon.base.AdCallback;

import java.util.List;

public final class TopOnNativeAdAdapter extends BaseAd {

    public AdCallback listener;

    public TopOnNativeAdAdapter(Context context) {
        super(context);
    }

    @Override
    public final void onAdPrepared(AdAdapter adapter) {

    }

    @Override
    public final void notifyError(final AdError error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }

    @Override
    public final void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void clearListener() {
        // After this, notifyError and onAdLoaded do nothing.
        listener = null;
    }

    @Override
    public final synchronized void attachTrackingInfo(AdAdapter adapter, List<? extends AdResult> results) {
        // Copying is skipped when the adapter is null, the results are null or empty, or the
        // adapter has no tracking info. Results that are not NativeAdImpl are left untouched.
        if (adapter != null && results != null && results.size() > 0) {
            if (adapter.getTrackingInfo() != null) {
                TrackingInfo info = adapter.getTrackingInfo();
                for (AdResult result : results) {
                    if (result instanceof NativeAdImpl) {
                        ((NativeAdImpl) result).setTrackingInfo(info);
                    }
                }
            }
        }
        // The base handling always runs, whether or not any tracking info was copied above.
        super.attachTrackingInfo(adapter, results);
    }
}
