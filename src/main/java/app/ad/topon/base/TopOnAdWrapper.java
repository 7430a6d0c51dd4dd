/*
 * Connects a caller's AdCallback to the shared TopOnNativeAd loader for one placement. The
 * constructor fetches that loader from the registry. The listener field is the callback to give
 * the loader: it moves each load result onto the main thread before calling the caller's callback.
 * On an error, it resets the loader first.
 */
package app.ad.topon.base;

import android.content.Context;

import app.ad.core.common.AdError;
import ads.load.LoadManager;
import app.ad.core.load.MainExecutor;
import app.ad.topon.nativead.TopOnNativeAd;

public class TopOnAdWrapper {

    public Context context;
    public String placementId;
    public AdCallback callback;
    public TopOnNativeAd topOnAd;

    public TopOnAdWrapper(Context context, String placementId, AdCallback callback) {
        this.context = context;
        this.placementId = placementId;
        this.callback = callback;
        // getInstance reuses the loader already registered for this placement, so wrappers built
        // for the same placement share one loader and its state.
        topOnAd = TopOnNativeAd.getInstance(context, placementId);
    }

    public AdCallback listener = new AdCallback() {
        @Override
        public final void onAdLoaded() {
            MainExecutor.get().post(new Runnable() {
                @Override
                public final void run() {
                    // The callback is read when the task runs, not when it is posted. If callback
                    // is set to null in between, the result is dropped instead of delivered.
                    AdCallback currentCallback = callback;
                    if (currentCallback == null) {
                        return;
                    }
                    currentCallback.onAdLoaded();
                }
            });
        }
        @Override
        public final void onAdError(final AdError error) {
            // The reset runs on the thread that reported the error, before the error is posted to
            // the main thread. By the time the caller sees onAdError, the loader has already been
            // reset.
            LoadManager loadManager = topOnAd;
            if(loadManager != null) {
                loadManager.reset();
            }
            MainExecutor.get().post(new Runnable() {
                @Override
                public final void run() {
                    AdCallback currentCallback = callback;
                    if (currentCallback == null) {
                        return;
                    }
                    currentCallback.onAdError(error);
                }
            });
        }
    };
}
