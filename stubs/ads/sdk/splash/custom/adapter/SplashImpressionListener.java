// Stands in for the ad SDK's listener of a shown splash ad.
package ads.sdk.splash.custom.adapter;

public interface SplashImpressionListener {
    void onShow();

    void onClick();

    void onClose();
}
