/*
 * Loads and shows splash ads through LoadManager by two paths. requestAd drives one custom adapter
 * directly through a SplashRequest that holds the listener, timeout and load state, and keeps it
 * in currentRequest. createBaseAd instead builds a SplashContainerAd around the same activity,
 * container and listener. SplashParams carries those values from showSplash into both paths.
 * destroyAd tears down the current request and any loaded ad registered for this unit type.
 */
package ads.splash.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import ads.sdk.core.api.AdAdapter;
import ads.sdk.core.api.AdError;
import ads.sdk.core.api.AdSource;
import ads.sdk.core.load.AdParams;
import ads.sdk.core.load.AdRouter;
import ads.load.AdState;
import ads.load.LoadManager;
import ads.sdk.core.load.LoadedAd;
import ads.sdk.core.load.MainThreadExecutor;
import ads.sdk.core.load.TrackingReporter;
import ads.sdk.core.load.track.TrackingInfo;
import ads.sdk.core.load.util.AdapterFactory;
import ads.sdk.splash.api.SplashListener;
import ads.sdk.splash.custom.adapter.CustomSplashAdapter;
import common.ads.util.AdErrors;

public final class SplashAd extends LoadManager {

    public SplashRequest currentRequest;

    public SplashAd(Context context, String unitType) {
        super(context, unitType);
    }

    public final void showSplash(Activity activity, ViewGroup container, AdSource info, SplashListener listener) {
        SplashParams params = new SplashParams();
        params.activity = activity;
        params.container = container;
        params.listener = listener;
        params.info = info;
        // The format string passed here matches the one requestAd stamps on the tracking info.
        super.load(context, "4", unitType, params);
    }

    @Override
    public final boolean requestAd(String placementId, String requestId, AdState adState) {
        SplashParams params = (SplashParams) adState;
        SplashRequest request = new SplashRequest(context);
        // Each call replaces currentRequest, so isReady and destroyAd only see the latest request.
        currentRequest = request;
        Activity activity = params.activity;
        ViewGroup container = params.container;
        AdSource info = params.info;
        request.listener = params.listener;
        TrackingInfo trackingInfo = new TrackingInfo();
        trackingInfo.placementId = placementId;
        trackingInfo.requestId = requestId;
        trackingInfo.networkFirmId = info.getNetworkFirmId();
        trackingInfo.adFormat = "4";
        // An empty ad source id is reported as "0" rather than left blank.
        trackingInfo.adSourceId = TextUtils.isEmpty(info.getAdSourceId()) ? "0" : info.getAdSourceId();
        trackingInfo.bidding = "0";
        trackingInfo.isSplash = true;
        try {
            AdAdapter adapter = AdapterFactory.create(info.getClassName());
            if (!(adapter instanceof CustomSplashAdapter)) {
                throw new Exception("The class isn't instanceof CustomSplashAdapter");
            }
            request.adapter = (CustomSplashAdapter) adapter;
            request.loading = true;
            request.completed = false;
            request.startTime = System.currentTimeMillis();
            trackingInfo.networkName = adapter.getNetworkName();
            trackingInfo.requestType = 2;
            adapter.setTrackingInfo(trackingInfo);
            adapter.log("request", "start", "");
            TrackingReporter.of(request.context).report(10, trackingInfo);
            TrackingReporter.of(request.context).report(1, trackingInfo);
            // The timeout is armed before internalLoad, so a load that never calls back fails with
            // error 2001 after ten seconds; success or failure removes it.
            request.timeoutTask = request.new TimeoutTask((CustomSplashAdapter) adapter);
            MainThreadExecutor.getInstance().handler.postDelayed(request.timeoutTask,
                    SplashRequest.LIMIT_REQUEST_TIMEOUT);
            ((CustomSplashAdapter) adapter).initAdContainer(container);
            ((CustomSplashAdapter) adapter).initSplashImpressionListener(
                    request.new ImpressionListener((CustomSplashAdapter) adapter));
            // By this point the adapter already holds the container and impression listener; the
            // RequestCallback ends the load through onSuccess or onRequestFailed.
            adapter.internalLoad(activity, info.getRequestParamMap(), AdParams.getInstance().paramsFor(placementId),
                    request.new RequestCallback((CustomSplashAdapter) adapter));
        } catch (Throwable e) {
            // Any failure in creating or preparing the adapter, including a class that is not a
            // CustomSplashAdapter, is reported as error 2002 instead of propagating.
            if (request.listener != null) {
                AdError error = AdErrors.create("2002", "", "");
                request.listener.onNoAdError(error);
            }
        }
        // Returns true on both success and failure; failures reach the caller only through the
        // listener.
        return true;
    }

    @Override
    public final LoadedAd createBaseAd(AdState params) {
        SplashParams splashParams = (SplashParams) params;
        // The activity serves as the Context of the loaded ad.
        SplashContainerAd ad = new SplashContainerAd(splashParams.activity);
        ad.listener = splashParams.listener;
        ad.container = splashParams.container;
        return ad;
    }

    @Override
    public final void onAdLoaded(AdState adState) {
        SplashListener listener = ((SplashParams) adState).listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdLoadFailed(AdState adState, AdError error) {
        SplashListener listener = ((SplashParams) adState).listener;
        if (listener != null) {
            listener.onNoAdError(error);
        }
    }

    @Override
    public final boolean isReady() {
        // True once requestAd has marked the request loading, until its callback or timeout ends
        // it; false with no current request.
        return currentRequest != null && currentRequest.loading;
    }

    public final void destroyAd() {
        SplashRequest request = currentRequest;
        if (request != null) {
            // Marking the request cancelled and closed makes its impression listener ignore any
            // later show, click or close from the adapter.
            request.cancelled = true;
            request.closed = true;
            CustomSplashAdapter adapter = request.adapter;
            if (adapter != null) {
                adapter.destory();
                request.adapter = null;
            }
            request.listener = null;
            currentRequest = null;
        }
        // The loaded ad is looked up in adMap by the key AdRouter resolves for this unit type; an
        // empty key skips this step.
        String adKey = AdRouter.getInstance().resolve(unitType);
        if (!TextUtils.isEmpty(adKey)) {
            LoadedAd loadedAd = adMap.get(adKey);
            if (loadedAd != null) {
                loadedAd.destroyAd();
            }
        }
    }
}
