/*
 * Holds a splash ad loaded through LoadManager and relays its lifecycle to the caller's
 * SplashListener. When an adapter is ready it receives the container and a SplashListenerAdapter.
 * Load results are posted to the main thread, while impression, click and close events from the
 * adapter pass through the inner class. The destroyed and closed flags gate those events, so a
 * destroyed ad stays silent and dismissal is reported at most once.
 */
package ads.splash.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ads.sdk.core.api.AdAdapter;
import ads.sdk.core.api.AdError;
import ads.sdk.core.api.AdResults;
import ads.sdk.core.load.LoadedAd;
import ads.sdk.core.load.MainThreadExecutor;
import ads.sdk.core.load.TrackingReporter;
import ads.sdk.core.load.util.thread.BackgroundExecutor;
import ads.sdk.splash.api.SplashListener;
import ads.sdk.splash.custom.adapter.CustomSplashAdapter;
import ads.sdk.splash.custom.adapter.SplashImpressionListener;

public final class SplashContainerAd extends LoadedAd {

    public SplashListener listener;
    public ViewGroup container;

    /**
     * Set only by destroyAd; it suppresses show and click reporting and the dismiss callback.
     */
    public boolean destroyed;
    public boolean closed;

    public SplashContainerAd(Context context) {
        super(context);
    }

    @Override
    public final void onAdReady(AdAdapter adapter) {
        if (adapter instanceof CustomSplashAdapter) {
            CustomSplashAdapter custom = (CustomSplashAdapter) adapter;
            // Only CustomSplashAdapter instances get the container and listener; other adapters
            // are left as they are.
            custom.initAdContainer(container);
            custom.initSplashImpressionListener(new SplashListenerAdapter(custom));
        }
    }

    @Override
    public final void onShowed() {
        // nothing
    }

    @Override
    public final void onAdapterFailed(AdAdapter adapter, AdError error) {
        // After the base class records the failure, the adapter's impression listener is detached
        // so it sends no further events here.
        notifyAdapterFailed(adapter.getmUnitgroupInfo(), adapter, error);
        if (adapter instanceof CustomSplashAdapter) {
            ((CustomSplashAdapter) adapter).cleanImpressionListener();
        }
    }

    @Override
    public final void onLoaded() {
        MainThreadExecutor.getInstance().post(new Runnable() {
            @Override
            public final void run() {
                SplashListener listener = SplashContainerAd.this.listener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // The container is dropped once loading ends, since the adapter already received
                // it in onAdReady.
                container = null;
            }
        });
    }

    @Override
    public final void onLoadError(final AdError error) {
        MainThreadExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                SplashListener listener = SplashContainerAd.this.listener;
                if (listener != null) {
                    listener.onNoAdError(error);
                }
                // On failure the container is hidden and the listener dropped, so later adapter
                // events reach nobody.
                if (container != null) {
                    container.setVisibility(View.INVISIBLE);
                }
                container = null;
                SplashContainerAd.this.listener = null;
            }
        });
    }

    @Override
    public final void destroyAd() {
        destroyed = true;
        closed = true;
        // Destroying only flips flags and drops references; the adapter itself is not touched
        // here.
        loaded = true;
        listener = null;
        container = null;
    }

    public final class SplashListenerAdapter implements SplashImpressionListener {

        public CustomSplashAdapter adapter;

        public SplashListenerAdapter(CustomSplashAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void onShow() {
            // ShowNotifier is posted to the background executor, so tracking and onAdShow run
            // there rather than on this callback's thread.
            if (!destroyed) {
                BackgroundExecutor.getInstance().post(new ShowNotifier(
                        SplashContainerAd.this, adapter), 0);
            }
        }

        @Override
        public final void onClick() {
            if (destroyed) {
                return;
            }
            if (adapter != null) {
                TrackingReporter.of(context).report(6, adapter.getTrackingInfo());
                adapter.log("click", "success", "");
            }
            SplashListener listener = SplashContainerAd.this.listener;
            if (listener != null) {
                listener.onAdClick(AdResults.from(adapter));
            }
        }

        @Override
        public final void onClose() {
            // The first close wins: a second onClose skips the dismiss callback and adapter
            // destruction but still detaches the impression listener below.
            if (!destroyed && !closed) {
                closed = true;
                if (adapter != null && adapter.getTrackingInfo() != null) {
                    adapter.log("close", "success", "");
                }
                container = null;
                SplashListener listener = SplashContainerAd.this.listener;
                if (listener != null) {
                    listener.onAdDismiss(AdResults.from(adapter));
                }
                SplashContainerAd.this.listener = null;
                if (adapter != null) {
                    adapter.destory();
                }
            }
            // Detaching runs on every close, even after destroyAd, so the adapter's impression
            // listener is cleared even when no dismiss is reported.
            if (adapter != null) {
                adapter.cleanImpressionListener();
            }
            SplashContainerAd.this.listener = null;
        }

    }

}
