// Stands in for the ad SDK's per-placement loader (ads.load.LoadManager); every load answers "no fill".
package ads.load;

import android.content.Context;
import android.os.CountDownTimer;

import ads.sdk.core.load.LoadedAd;
import ads.strategy.UnitGroup;
import app.ad.core.common.AdError;
import app.ad.core.load.BaseAd;
import app.ad.core.load.MainExecutor;
import app.ad.core.load.data.AdSlot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class LoadManager {
    public Context appContext;
    public Context context;
    public Context ctx;
    public String placementId;
    public String unitType;
    public String tag;
    public String appId;
    public String format;
    public CountDownTimer countdown;
    public Map<String, LoadedAd> adMap = new HashMap<>();
    public Map<String, LoadRequest> timers = new HashMap<>();
    public double lastPrice;
    public String lastPlacement;

    public LoadManager(Context context, String placementId) {
        this.appContext = this.context = this.ctx = context.getApplicationContext();
        this.placementId = this.unitType = this.tag = placementId;
    }

    public void updateContext(Context context) {
    }

    // With no strategy the splash engine goes straight to the default network's request.
    public void load(Context context, String format, final String placementId, final AdState state) {
        this.format = format;
        MainExecutor.get().post(new Runnable() {
            @Override
            public void run() {
                requestAd(placementId, UUID.randomUUID().toString(), state);
            }
        });
    }

    public void startLoad(Context context, String format, String placementId, final AdState state) {
        this.format = format;
        MainExecutor.get().post(new Runnable() {
            @Override
            public void run() {
                notifyError(state, new AdError("no fill"));
            }
        });
    }

    public void reset() {
    }

    public void onAdShown(AdSlot slot) {
    }

    public static void reportUnits(List<UnitGroup.UnitInfo> normal, List<UnitGroup.UnitInfo> bidding, String placementId) {
    }

    public boolean requestAd(String placementId, String requestId, AdState state) {
        return false;
    }

    public LoadedAd createBaseAd(AdState state) {
        return null;
    }

    public void onAdLoaded(AdState state) {
    }

    public void onAdLoadFailed(AdState state, ads.sdk.core.api.AdError error) {
    }

    public boolean isReady() {
        return false;
    }

    public BaseAd createAd(AdState state) {
        return null;
    }

    public void notifyError(AdState state, AdError error) {
    }

    public void notifyLoaded(AdState state) {
    }

    public static class Slot {
        public AdManager owner;
        public String placement;
    }
}
