/*
 * Records a splash impression for an ad loaded through SplashContainerAd, then notifies the
 * caller. It stamps the adapter's tracking info with the container's unit index and a fresh
 * impression record, reports it, calls the listener's onAdShow, and finally updates the impression
 * and show caches keyed by placement and ad source.
 */
package ads.splash.impl;

import ads.sdk.core.api.AdResults;
import ads.sdk.core.load.TrackingReporter;
import ads.sdk.core.load.track.TrackingInfo;
import ads.sdk.core.stats.ImpressionTracker;
import ads.sdk.core.stats.ShowCache;
import ads.sdk.splash.api.SplashListener;
import ads.sdk.splash.custom.adapter.CustomSplashAdapter;
import common.ads.util.AdErrors;

public final class ShowNotifier implements Runnable {

    public final SplashContainerAd container;
    public final CustomSplashAdapter adapter;

    public ShowNotifier(SplashContainerAd container, CustomSplashAdapter adapter) {
        this.container = container;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        TrackingInfo info = null;
        if (adapter != null) {
            info = adapter.getTrackingInfo();
            info.unitIndex = container.unitIndex;
            // One timestamp is shared by the impression record and the report, so both carry the
            // same time.
            long now = System.currentTimeMillis();
            info.impressionInfo = AdErrors.createImpressionInfo(info.requestId, info.adSourceId, now);
            AdErrors.track(container.context, info);
            TrackingReporter.of(container.context).reportAt(4, info, now);
            adapter.log("impression", "success", "");
        }
        SplashListener listener = container.listener;
        if (listener != null) {
            listener.onAdShow(AdResults.from(adapter));
        }
        // Cache updates run only when an adapter supplied tracking info, since they need its
        // format and ad source id.
        if (info != null) {
            ImpressionTracker.of(container.context).record(info.adFormat, container.placementId, info.adSourceId);
            ShowCache.getInstance().warmUp(container.placementId);
            ShowCache.getInstance().markShown(container.placementId, info.adSourceId);
        }
    }
}
