// Stands in for the AnyThink SDK's splash ad listener (obfuscated name); the same listener as ads.sdk.splash.api.SplashListener.
package f.d.i.b;

import ads.sdk.splash.api.SplashListener;

public interface c_2 extends SplashListener {
}
