/*
 * Native ad loader for one placement, kept in LoadManagerRegistry so that repeated getInstance
 * calls share it. loadAd wraps the caller's context and callback in a TopOnNativeAdRequest and
 * starts the base load. The base class then calls createAd to build an adapter that carries the
 * same callback, and uses notifyLoaded and notifyError to pass results to that callback.
 */
package app.ad.topon.nativead;

import android.content.Context;

import app.ad.core.common.AdError;
import ads.load.AdState;
import app.ad.core.load.BaseAd;
import ads.load.LoadManager;
import app.ad.core.load.LoadManagerRegistry;
import app.ad.topon.base.AdCallback;

public class TopOnNativeAd extends LoadManager {

    public static TopOnNativeAd getInstance(Context context, String placementId) {
        // A registry entry is reused only if it is a TopOnNativeAd. Any other loader stored under
        // the same placement is replaced.
        LoadManager loader = LoadManagerRegistry.get().loaders.get(placementId);
        if (!(loader instanceof TopOnNativeAd)) {
            loader = new TopOnNativeAd(context, placementId);
            LoadManagerRegistry.get().loaders.put(placementId, loader);
        }
        // The context is refreshed on every call, including when an existing loader is reused.
        loader.updateContext(context);
        return (TopOnNativeAd) loader;
    }

    public TopOnNativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    public final BaseAd createAd(AdState adState) {
        // adState must be the request built by loadAd, or the cast fails.
        TopOnNativeAdRequest request = (TopOnNativeAdRequest) adState;
        TopOnNativeAdAdapter adapter = new TopOnNativeAdAdapter(request.context);
        adapter.listener = request.listener;
        return adapter;
    }

    @Override
    public final void notifyError(AdState adState, AdError error) {
        AdCallback callback = ((TopOnNativeAdRequest)adState).listener;
        if (callback != null) {
            callback.onAdError(error);
        }
    }

    @Override
    public final void notifyLoaded(AdState adState) {
        AdCallback callback = ((TopOnNativeAdRequest)adState).listener;
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    public final void loadAd(Context context, AdCallback listener) {
        TopOnNativeAdRequest requestParam = new TopOnNativeAdRequest();
        requestParam.context = context;
        requestParam.listener = listener;
        // The base load receives the inherited appContext. The context passed to loadAd only
        // reaches the request and, through createAd, the adapter.
        super.startLoad(appContext, "0", placementId, requestParam);
    }
}
