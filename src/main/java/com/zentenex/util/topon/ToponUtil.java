/*
 * Drives banner and native ads through a singleton created on first use. initNativeAd must run
 * first: it stores the TopOnAdWrapper in atNatives, and loadNativeAd and showNativeAd both return
 * without acting while that field is null. showNativeAd looks for a cached ad for the wrapper's
 * placement. If a usable one exists, it becomes the controller in mNativeAd and is rendered into
 * the container; otherwise a load sized from the screen is started instead. Banners are
 * independent and built fresh on each call.
 */
package com.zentenex.util.topon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.anythink.nativead.api.ATNativeAdView;

import app.topon.banner.api.BannerAdListener;
import app.topon.banner.api.BannerAdView;
import app.ad.core.common.AdError;
import app.topon.core.common.AdInfo;
import app.topon.core.common.BaseAd;
import app.topon.core.common.EventReporter;
import app.topon.core.manager.AdCacheManager;
import app.topon.core.manager.AdConfigManager;
import app.topon.core.manager.AdSourceTracker.AdSourceInfo;
import ads.load.LoadManager;
import app.topon.core.manager.cache.CachedAd;
import app.ad.topon.base.AdCallback;
import app.ad.topon.base.AdViewHolder;
import app.ad.topon.base.NativeAdEventListener;
import app.ad.topon.base.TopOnAdWrapper;
import app.ad.topon.base.TopOnNativeAdController;
import app.topon.nativead.unitgroup.TrackableNativeAd;
import app.topon.nativead.unitgroup.api.TrackingAdSource;
import app.album.view.ad.AdLayout;

import java.util.HashMap;
import java.util.Map;

public class ToponUtil {
    public static String nativeAdPlacementId = "YOUR_NATIVE_PLACEMENT_ID";

    public static String SplashAdPlacementId = "YOUR_SPLASH_PLACEMENT_ID";

    public static String BannerAdPlacementId = "YOUR_BANNER_PLACEMENT_ID";

    /**
     * Set by initNativeAd and read by both load and show for the placement, context and listener.
     */
    public TopOnAdWrapper atNatives;

    /**
     * Controller of the ad now shown; each successful showNativeAd destroys the previous one
     * before replacing it.
     */
    public TopOnNativeAdController mNativeAd;

    /**
     * Created on the first call and returned for every later call.
     */
    public static ToponUtil getInstance(){
        if (sInstance == null){
            sInstance = new ToponUtil();
        }
        return sInstance;
    }

    public static ToponUtil sInstance;

    public void loadBanner(Activity activity, ViewGroup container) {
        BannerAdView bannerView = new BannerAdView(activity);
        bannerView.setUnitId(BannerAdPlacementId);
        // Width fills the container and height is 50 dp in pixels; the params are LinearLayout
        // ones whatever the container type.
        container.addView(bannerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(activity, 50)));
        bannerView.setBannerAdListener(new BannerAdListener() {
            public void onBannerAutoRefreshed(AdInfo adInfo) {
                Log.i("BannerAdActivity", "onBannerAutoRefreshed:" + adInfo.toString());
            }

            public void onBannerShow(AdInfo adInfo) {
                Log.i("BannerAdActivity", "onBannerShow:" + adInfo.toString());
            }
        });
        // The start event is reported before loadAd, tagged with the banner's placement id.
        EventReporter.report(bannerView.placementId, "banner", "load", "start", "");
        bannerView.loadAd(false);
    }

    public void loadNativeAd(Context context) {
        if (atNatives == null) {
            return;
        }

        // Worked example on a 1080 px wide screen with density 3.0: padding = 105, width = 1080 -
        // 210 = 870, and height = 1020 - 210 = 810 px.
        int padding = dip2px(context, 35); // 35 dp
        int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
        int adWidth = deviceWidth - 2 * padding;
        int adHeight = dip2px(context, 340) - 2 * padding; // 340 dp - 2*padding

        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", adWidth);
        localExtra.put("key_height", adHeight);
        // The pixel size is stored per placement id under key_width and key_height before loadAd
        // is called.
        AdConfigManager.getInstance().putLocalExtra(atNatives.placementId, localExtra);
        EventReporter.report(atNatives.placementId, "native", "load", "start", "");
        atNatives.topOnAd.loadAd(atNatives.context, atNatives.listener);
    }

    public void initNativeAd(Context context) {
        // Replaces any earlier wrapper; the callback only logs load success or failure, and
        // nothing is shown from here.
        atNatives
                = new TopOnAdWrapper(context, nativeAdPlacementId, new AdCallback() {
            @Override
            public void onAdError(AdError adError) {
                Log.d("TToast", "onNativeAdLoadFail:" + adError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                Log.d("TToast", "onNativeAdLoaded");
            }
        });
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: 35 dp at density 3.0 gives 105.5, cast to
     * 105; at 2.75 it gives 96.75, cast to 96.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void showNativeAdStatic(Activity activity, ViewGroup container) {
        getInstance().showNativeAd(activity, container);
    }

    public void showNativeAd(Context context, ViewGroup container) {
        // A container that already has a child is left alone, so repeated calls do not stack ads.
        if (container.getChildCount() > 0) {
            return;
        }
        // The field is read once into a local, so the rest of the method uses a single wrapper.
        TopOnAdWrapper atNatives = this.atNatives;
        if (atNatives == null){
            return;
        }

        LoadManager loadManager = atNatives.topOnAd;
        CachedAd cachedAd = AdCacheManager.getInstance().getCachedAd(loadManager.placementId, loadManager.format);
        BaseAd baseAd;
        AdSourceInfo sourceInfo;
        // Only a cached native ad with a trackable source can be shown
        if (cachedAd != null && (baseAd = cachedAd.baseAd) instanceof TrackableNativeAd &&
                (sourceInfo = cachedAd.sourceInfo) instanceof TrackingAdSource) {
            ((TrackableNativeAd) baseAd).setTrackingInfo(sourceInfo.getTrackingInfo());
        } else {
            // Any other cached shape is treated as a miss, which leads to a fresh load below.
            cachedAd = null;
        }

        TopOnNativeAdController nativeAdController = null;
        if (cachedAd != null) {
            nativeAdController = new TopOnNativeAdController(atNatives.context, atNatives.placementId, cachedAd);
        }

        if (nativeAdController != null) {
            // The old controller is destroyed only once a replacement exists, so a cache miss
            // keeps the current ad.
            if (this.mNativeAd != null) {
                this.mNativeAd.destroyAd();
            }

            this.mNativeAd = nativeAdController;
            ATNativeAdView adView = new ATNativeAdView(context);
            AdLayout adClientAdLayout = new AdLayout(context);
            if (!this.mNativeAd.destroyed) {
                this.mNativeAd.eventListener = new NativeAdEventListener() {

                };
            }
            if (!this.mNativeAd.destroyed) {
                this.mNativeAd.closeListener = new AdViewHolder() {

                };
            }
            // The ad is rendered into adView and its click views are registered before adView
            // joins the container.
            this.mNativeAd.renderAd(adView, adClientAdLayout);
            this.mNativeAd.registerStaticClickViews(adView, adClientAdLayout.clickViews, null);
            container.addView(adView);
        } else {
            // Nothing is shown on this path; the call only starts a load.
            loadNativeAd(context);
        }
    }
}
