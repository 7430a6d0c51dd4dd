// Stands in for the ad SDK's per-placement loader (ads.load.LoadManager); every load answers "no fill".
package ads.load;

import android.content.Context;
import android.os.CountDownTimer;

import app.ad.core.common.AdError;
import app.ad.core.load.BaseAd;
import app.ad.core.load.MainExecutor;
import app.ad.core.load.data.AdSlot;

public class LoadManager {
    public Context appContext;
    public String placementId;
    public String format;
    public CountDownTimer countdown;

    public LoadManager(Context context, String placementId) {
        this.appContext = context.getApplicationContext();
        this.placementId = placementId;
    }

    public void updateContext(Context context) {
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

    public BaseAd createAd(AdState state) {
        return null;
    }

    public void notifyError(AdState state, AdError error) {
    }

    public void notifyLoaded(AdState state) {
    }
}
