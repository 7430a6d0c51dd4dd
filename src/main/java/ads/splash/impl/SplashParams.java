/*
 * Carries the activity, container and listener from showSplash through LoadManager into requestAd
 * and createBaseAd.
 */
package ads.splash.impl;

import android.app.Activity;
import android.view.ViewGroup;

import ads.load.AdState;
import ads.sdk.splash.api.SplashListener;

public final class SplashParams extends AdState {

    public Activity activity;
    public ViewGroup container;
    public SplashListener listener;

}
