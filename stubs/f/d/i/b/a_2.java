// Stands in for the AnyThink SDK's splash ad (obfuscated name); it hands the load on to the splash engine ads.splash.impl.SplashAd.
package f.d.i.b;

import android.app.Activity;
import android.view.ViewGroup;

import ads.splash.impl.SplashAd;
import f.d.c.c.f_2;

public class a_2 {
    public SplashAd engine;

    public a_2(Activity activity, ViewGroup container, String placementId, f_2 requestInfo, c_2 listener) {
        engine = new SplashAd(activity, placementId);
        engine.showSplash(activity, container, requestInfo, listener);
    }
}
