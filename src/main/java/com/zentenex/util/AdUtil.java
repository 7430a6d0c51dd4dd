/*
 * Static helpers around the openadsdk express-ad API. Express ads are taken one at a time from the
 * shared ads list. Each one gets an interaction listener, a dislike handler and, for download-type
 * ads, a download listener, then goes into a host ViewGroup. showTTNativeExpressAd renders the ad
 * itself, while bindAdListener only wires the same listeners. Both rely on bindDislike to empty
 * the host when the user dismisses the ad, and all state is static and shared by every caller.
 */
package com.zentenex.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qualalia.filemanager.base.App;

import app.album.dialog.DislikeDialog;

import java.util.List;

public class AdUtil {
    public static String splash = "YOUR_SPLASH_CODE_ID";
    /**
     * Code id given to the AdSlot builder in loadBanner.
     */
    public static String banner = "YOUR_BANNER_CODE_ID";
    public static String interstitial = "YOUR_INTERSTITIAL_CODE_ID";
    public static String feed = "YOUR_FEED_CODE_ID";

    public static String appid = "YOUR_APP_ID";

    public static TTAdNative mTTAdNative;

    /**
     * Queue of loaded express ads; showTTNativeExpressAd takes from index 0, so the first ad added
     * is the first shown.
     */
    public static List<TTNativeExpressAd> ads;

    public static void loadInterstitial() {
    }

    public static void loadBanner(Activity activity, ViewGroup adView) {
        // A null host is ignored; otherwise any earlier banner is cleared before a new slot is
        // built.
        if (adView == null) return;
        adView.removeAllViews();

        // Requests one ad per slot with deep links allowed, and 300 by 45 as the accepted express
        // view size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(banner) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 45)
                .build();
        throw new RuntimeException("TTAdSdk is not init, please check.");
    }

    public static void loadNativeExpressAd() {
        throw new RuntimeException("TTAdSdk is not init, please check.");
    }

    public static void showTTNativeExpressAd(Activity activity, ViewGroup adView) {
        // With nothing queued (null or empty list), no ad is taken and the call is handed to
        // loadNativeExpressAd.
        if (ads == null || ads.size() == 0) {
            AdUtil.loadNativeExpressAd();
            return;
        }
        Log.d("NativeExpressAd","展示开始");
        // Removing index 0 takes the ad out of the queue, so this method shows each ad at most
        // once.
        TTNativeExpressAd nativeExpressAd = ads.remove(0);
        // A refill is requested as soon as the last queued ad is taken, before that ad is
        // rendered.
        if (ads.size() == 0) {
            loadNativeExpressAd();
        }

        nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("NativeExpressAd","广告被点击");
            }

            @Override
            public void onAdShow(View v, int type) {
                Log.d("NativeExpressAd","广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("NativeExpressAd",msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first keeps at most one rendered ad in the host, and the view is
                // attached only once rendering succeeds, not when render() is called.
                adView.removeAllViews();
                adView.addView(view);
                Log.d("NativeExpressAd","广告展示成功");
            }
        });
        // false selects the SDK's default dislike dialog, which empties adView when the user picks
        // a reason.
        AdUtil.bindDislike(activity, adView, nativeExpressAd, false);
        nativeExpressAd.render();

        // Download progress is listened for only when the ad's interaction type is a download;
        // other types return here with just the interaction and dislike handlers bound.
        if (nativeExpressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        nativeExpressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * customStyle true installs a DislikeDialog built from the ad's filter words; false uses the
     * SDK callback bound to the activity.
     */
    public static void bindDislike(Activity activity, final ViewGroup container, TTNativeExpressAd nativeExpressAd, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = nativeExpressAd.getFilterWords();
            // Without filter words the custom dialog has nothing to list, so no dislike handling
            // is attached at all.
            if (words == null || words.isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(App.instance ,words);
            dislikeDialog.listener = new DislikeDialog.DislikeListener() {
            };
            nativeExpressAd.setDislikeDialog(dislikeDialog);
        } else {
            //使用默认样式
            nativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onRefuse() {

                }

                @Override
                public void onSelected(int position, String value) {
                    // Picking any reason removes every child of the host, taking the ad off
                    // screen; a null container makes this a no-op.
                    if (container != null) {
                        container.removeAllViews();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Does the same listener, dislike and download wiring as showTTNativeExpressAd, but without
     * logging and without calling render(), so the caller starts rendering and the view enters
     * container in onRenderSuccess.
     */
    public static void bindAdListener(Activity activity, ViewGroup container, TTNativeExpressAd nativeExpressAd) {

        nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                container.removeAllViews();
                container.addView(view);
            }
        });
        bindDislike(activity, container, nativeExpressAd, false);
        if (nativeExpressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        nativeExpressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }
}
