// Stands in for the TopOn SDK's loaded native ad (the same object as its BaseAd and TrackableNativeAd).
package app.ad.topon.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdView;

import app.ad.core.load.data.TrackingInfo;
import app.topon.nativead.unitgroup.TrackableNativeAd;

import java.util.List;

public abstract class NativeAdData extends TrackableNativeAd {
    public interface EventCallback {
    }

    public abstract void setNativeEventListener(EventCallback callback);

    public abstract void clear(ATNativeAdView view);

    public abstract TrackingInfo getDetail();

    public abstract void log(String action, String result, String msg);

    public abstract ViewGroup getCustomAdContainer();

    public abstract void destroy();

    public abstract void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams params);

    public abstract void prepare(ATNativeAdView view, FrameLayout.LayoutParams params);
}
