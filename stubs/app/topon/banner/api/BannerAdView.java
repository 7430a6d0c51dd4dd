// Stands in for the TopOn SDK's banner view; it never loads an ad and stays empty.
package app.topon.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    public String placementId;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setUnitId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
    }

    public void loadAd(boolean refresh) {
    }
}
