/*
 * Delivers a failed splash load on whichever thread runs it. It destroys the adapter if one was
 * given, passes the error to the request's listener, then clears that listener so the request
 * reports nothing further.
 */
package ads.splash.impl;

import ads.sdk.core.api.AdError;
import ads.sdk.splash.api.SplashListener;
import ads.sdk.splash.custom.adapter.CustomSplashAdapter;

public final class FailNotifier implements Runnable {

    public final SplashRequest request;
    public final AdError error;
    public final CustomSplashAdapter adapter;

    public FailNotifier(SplashRequest request, CustomSplashAdapter adapter, AdError error) {
        this.request = request;
        this.adapter = adapter;
        this.error = error;
    }

    @Override
    public final void run() {
        if (adapter != null) {
            adapter.destory();
        }
        SplashListener listener = request.listener;
        if (listener != null) {
            listener.onNoAdError(error);
        }
        request.listener = null;
    }
}
