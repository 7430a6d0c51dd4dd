/*
 * Tells a splash request's listener that its ad loaded; unlike FailNotifier it keeps the listener,
 * because show, click and close callbacks still use it.
 */
package ads.splash.impl;

import ads.sdk.splash.api.SplashListener;

public final class LoadedNotifier implements Runnable {

    public final SplashRequest request;

    public LoadedNotifier(SplashRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        SplashListener listener = request.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
