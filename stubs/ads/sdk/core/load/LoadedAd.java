// Stands in for the ad SDK's per-request ad object of the splash engine that relays a network's events.
package ads.sdk.core.load;

import android.content.Context;

import ads.sdk.core.api.AdAdapter;
import ads.sdk.core.api.AdError;
import ads.strategy.UnitGroup;

public abstract class LoadedAd {
    public Context context;
    public boolean loaded;
    public String placementId;
    public int unitIndex;

    public LoadedAd(Context context) {
        this.context = context;
    }

    public abstract void onAdReady(AdAdapter adapter);

    public abstract void onShowed();

    public abstract void onAdapterFailed(AdAdapter adapter, AdError error);

    public abstract void onLoaded();

    public abstract void onLoadError(AdError error);

    public abstract void destroyAd();

    public void notifyAdapterFailed(UnitGroup.UnitInfo unitInfo, AdAdapter adapter, AdError error) {
    }
}
