// Stands in for the ad SDK's base of a splash network adapter.
package ads.sdk.splash.custom.adapter;

import android.view.ViewGroup;

import ads.sdk.core.api.AdAdapter;

public abstract class CustomSplashAdapter extends AdAdapter {
    public ViewGroup container;
    public SplashImpressionListener impressionListener;

    public void initAdContainer(ViewGroup container) {
        this.container = container;
    }

    public void initSplashImpressionListener(SplashImpressionListener listener) {
        this.impressionListener = listener;
    }

    public void cleanImpressionListener() {
        impressionListener = null;
    }
}
