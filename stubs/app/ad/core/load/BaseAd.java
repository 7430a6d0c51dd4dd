// Stands in for the ad SDK's per-request ad object that relays load events and errors.
package app.ad.core.load;

import android.content.Context;

import app.ad.core.common.AdAdapter;
import app.ad.core.common.AdError;
import app.ad.core.common.AdResult;

import java.util.List;

public abstract class BaseAd {
    public Context context;

    public BaseAd(Context context) {
        this.context = context;
    }

    public abstract void onAdPrepared(AdAdapter adapter);

    public abstract void notifyError(AdError error);

    public abstract void onAdLoaded();

    public abstract void clearListener();

    public void attachTrackingInfo(AdAdapter adapter, List<? extends AdResult> results) {
    }
}
