// Stands in for the ad SDK's splash listener; f.d.i.b.c_2 is its public name.
package ads.sdk.splash.api;

import f.d.c.c.a_2;
import f.d.c.c.j_2;

public interface SplashListener {
    void onAdLoaded();

    void onNoAdError(j_2 error);

    void onAdShow(a_2 info);

    void onAdClick(a_2 info);

    void onAdDismiss(a_2 info);
}
