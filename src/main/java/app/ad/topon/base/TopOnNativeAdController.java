/*
 * Binds one cached ad slot's native ad data to an ATNativeAdView and reports what happens to it.
 * renderAd stores the view and renderer and reuses or inflates the renderer's layout. On the first
 * render only, it also bumps the slot's load count, tells the placement's load manager the ad was
 * shown, and reports event 13 on a worker thread. fillAdViews then attaches the layout and fills
 * in text, icon and media. The click, video and impression methods report numbered events through
 * ReportManager and log only when an event listener is set. The render, event, release and
 * registration methods all return early once destroyAd has run, and destroyAd drops adData,
 * adSource and context.
 */
package app.ad.topon.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeImageView;
import com.zentenex.album.R;

import app.ad.core.common.AdLogData;
import app.ad.core.common.EventLogger;
import ads.load.LoadManager;
import app.ad.core.load.LoadManagerRegistry;
import ads.load.LoadStatsReporter;
import app.ad.core.load.MainExecutor;
import app.ad.core.load.PlacementConfig;
import app.ad.core.load.ReportManager;
import ads.load.TimerCancelTask;
import app.ad.core.load.data.AdSlot;
import app.ad.core.load.data.TrackingInfo;
import app.ad.core.load.task.pool.TaskExecutor;
import app.ad.topon.api.NativeAdData;
import app.ad.topon.api.impl.NativeAdImpl;
import app.base.text.util.TextBuilder;
import app.file.utils.render.NativeAdRenderer;
import sdk.tracking.util.TrackingUtils;

import java.util.List;

/**
 * Responsible for rendering native ads to the view and doing ad status call.
 */
public class TopOnNativeAdController {

    /**
     * Used to look up the unit id from PlacementConfig and the load manager from
     * LoadManagerRegistry.
     */
    public String placementId;
    public Context context;
    public NativeAdData adData; // The ad object containing the material content
    public AdSlot adSource; // The ad object in cache
    /**
     * Set by renderAd and cleared by releaseView and destroyAd. fillAdViews marks this view with
     * the controller's hashCode so releaseView can tell whether it still owns the view.
     */
    public ATNativeAdView adView;

    public boolean destroyed;  // Whether ad is destroyed
    public boolean impressionReported; // Whether the ad's impression record is reported
    public boolean trackingSent;   // Whether the ad's tracking record is reported
    public boolean hasRendered;// Whether the ad had been rendered
    public NativeAdEventListener eventListener;// Listen to ad status call
    public AdViewHolder closeListener;    // Close button event callback
    public AdRenderer renderer;    // The Renderer used when rendering ads to view

    /**
     * Callback attached to the ad view.
     */
    public interface AdViewCallback {
    }

    /**
     * Render callback.
     */
    public interface AdRenderCallback {
    }

    /**
     * The adSource must be non-null and its data must be a NativeAdData, or the cast fails. Only
     * the application context is kept, so the controller does not hold on to an Activity.
     */
    public TopOnNativeAdController(Context context, String placementId, AdSlot adSource) {
        this.context = context.getApplicationContext();
        this.placementId = placementId;
        this.adSource = adSource;
        this.adData = (NativeAdData) adSource.data;
        this.adData.setNativeEventListener(new NativeAdData.EventCallback() {
        });
    }

    /**
     * Release the renderer and resources, etc
     */
    public synchronized void releaseView(ATNativeAdView adView) {
        if (destroyed) {
            return;
        } else {
            // The stored view is unlinked from this controller. Separately, adData is cleared
            // against the view passed in, which may differ from the stored one.
            if (this.adView != null) {
                ATNativeAdView currentView = this.adView;
                // Only detach the callback if the view still belongs to this controller
                if (currentView.b == this.hashCode()) {
                    currentView.d = null;
                }
                this.adView = null;
            }

            adData.clear(adView);
        }
    }

    /**
     * Close button click event dispatch
     */
    public synchronized void onCloseButtonClick(ATNativeAdView adView) {
        if (destroyed) {
            return;
        } else {
            // closeListener only acts as a gate: while it is null a close click does nothing, and
            // while it is set the ad view is removed from its parent. The listener itself is never
            // called here.
            if (closeListener != null) {
                TrackingInfo detail = null;
                if (adData != null) {
                    detail = adData.getDetail();
                }
                AdLogData.format(detail);
                Log.d("TToast", "onAdCloseButtonClick");
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
            }
        }
    }

    /**
     * OnClick Event Scheduling
     */
    public synchronized void onAdClick(ATNativeAdView adView) {
        if (destroyed) {
            return;
        } else {
            // Event code 6 is the click report. It is sent whenever adData exists, whether or not
            // an event listener is set.
            if (adData != null) {
                adData.log("click", "success", "");
                TrackingInfo detail = adData.getDetail();
                ReportManager.getInstance(context.getApplicationContext()).report(6, detail);
            }

            // eventListener is only checked for null here. It decides whether the click is logged,
            // not whether it is reported.
            if (eventListener != null) {
                TrackingInfo detail = null;
                if (adData != null) {
                    detail = adData.getDetail();
                }

                AdLogData logData = AdLogData.format(detail);
                Log.d("TToast", "native ad onAdClicked:\n" + logData.toString());
            }
        }
    }

    public synchronized void onVideoEnd(ATNativeAdView adView) {
        if (destroyed) {
            return;
        } else {
            if (adData != null) {
                TrackingInfo detail = adData.getDetail();
                // The progress is forced to 100 on the detail object before event 9 is reported.
                // onVideoStart does the same with 0 and event 8.
                detail.video_progress = 100;
                ReportManager.getInstance(context.getApplicationContext()).report(9, detail);
            }

            if (eventListener != null) {
                Log.d("TToast", "native ad onAdVideoEnd");
            }
        }
    }

    public synchronized void onVideoStart(ATNativeAdView adView) {
        if (this.destroyed) {
            return;
        } else {
            if (adData != null) {
                TrackingInfo detail = adData.getDetail();
                detail.video_progress = 0;
                ReportManager.getInstance(context.getApplicationContext()).report(8, detail);
            }

            if (this.eventListener != null) {
                Log.d("TToast", "native ad onAdVideoStart");
            }
        }
    }

    public synchronized void trackImpression(ATNativeAdView adView) {
        // The flag is set before the task is posted, so repeated calls produce only one impression
        // report. If the task later fails or finds the ad destroyed, no retry happens.
        if (!this.impressionReported && !this.destroyed) {
            this.impressionReported = true;
            TaskExecutor.getInstance().post(new Runnable() {
                public void run() {
                    // destroyed is checked again on the worker thread because destroyAd may run
                    // between posting and execution. This task does not take the controller lock,
                    // unlike the first-render task.
                    if (!TopOnNativeAdController.this.destroyed) {
                        try {
                            if (TopOnNativeAdController.this.adData != null) {
                                TrackingInfo detail = TopOnNativeAdController.this.adData.getDetail();
                                TopOnNativeAdController.this.adData.log("impression", "success", "");
                                String unitId = PlacementConfig.get().getUnitId(TopOnNativeAdController.this.placementId);
                                // recordAdDetail saves tracking only once per controller.
                                // Whichever runs first, this call or the first-render task, stores
                                // the detail and the other is skipped.
                                TopOnNativeAdController.this.recordAdDetail(detail, unitId);
                                long now = System.currentTimeMillis();
                                if (detail != null) {
                                    // The expiry is computed from the request id, the request
                                    // start time and the same now value that is passed to the
                                    // impression report below.
                                    detail.expire_time_us = TrackingUtils.compute(detail.requestId, detail.start_time_us, now);
                                }

                                // Event code 4 is the impression report, stamped with the same
                                // timestamp used for the expiry.
                                ReportManager.getInstance(TopOnNativeAdController.this.context.getApplicationContext()).report(4, detail, now);
                                // The listener check and the log run on the main thread, after the
                                // report has been handed to ReportManager.
                                MainExecutor.get().post(new Runnable() {
                                    public void run() {
                                        if (TopOnNativeAdController.this.eventListener != null) {
                                            TrackingInfo detail = null;
                                            if (TopOnNativeAdController.this.adData != null) {
                                                detail = TopOnNativeAdController.this.adData.getDetail();
                                            }

                                            AdLogData logData = AdLogData.format(detail);
                                            Log.d("TToast", TextBuilder.of("native ad onAdImpressed:\n").append(logData.toString()).toString());
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            Log.e("NativeAd", "BaseNativeAd has been destotyed.");
                        }

                    }
                }
            }, 0L);
        }
    }

    public synchronized void onVideoProgress(ATNativeAdView adView, int progress) {
        if (this.destroyed) {
            return;
        } else {
            if (this.eventListener != null) {
                Log.d("TToast", "native ad onAdVideoProgress:" + progress);
            }
        }

    }

    /**
     * Renders the ad into the given view
     */
    public synchronized void renderAd(ATNativeAdView adView, AdRenderer renderer) {
        try {
            if (this.destroyed) {
                return;
            } else {
                // The renderer is stored before the null check. A null argument therefore replaces
                // the previous renderer and then throws.
                this.renderer = renderer;
                if (renderer == null) {
                    throw new Exception("Render cannot be null!");
                } else {
                    try {
                        if (this.adData != null) {
                            // Clears the binding to the previously stored view before the new one
                            // is stored. Failures here are ignored so that rendering can still go
                            // ahead.
                            this.adData.clear(this.adView);
                        }
                    } catch (Exception ignored) {
                    }

                    this.adView = adView;
                    final TrackingInfo detail = this.adData.getDetail();
                    // The renderer must be a NativeAdRenderer, or a ClassCastException is thrown.
                    NativeAdRenderer nativeRenderer = (NativeAdRenderer) this.renderer;
                    if (nativeRenderer.renderView == null) {
                        // The layout is inflated once per renderer and reused on every later
                        // render.
                        nativeRenderer.renderView = LayoutInflater.from(this.context).inflate(R.layout.native_ad_item, null);
                    }
                    // Detaches the reused layout from its old parent. Without this, adding it to
                    // the new container in fillAdViews would throw, because a View can have only
                    // one parent.
                    if (nativeRenderer.renderView.getParent() != null) {
                        ((ViewGroup) nativeRenderer.renderView.getParent()).removeView(nativeRenderer.renderView);
                    }
                    View renderView = nativeRenderer.renderView;
                    if (renderView == null) {
                        throw new Exception("not set render view!");
                    } else {
                        // This block runs only on the first render of this controller. For
                        // example, the first call raises loadCount from 0 to 1 and reports event
                        // 13, while a second renderAd skips straight to fillAdViews.
                        if (!this.hasRendered) {
                            this.hasRendered = true;
                            if (this.adSource != null) {
                                this.adSource.setLoadCount(this.adSource.loadCount + 1);
                                LoadManager loadManager = LoadManagerRegistry.get().find(this.placementId);
                                if (loadManager != null) {
                                    loadManager.onAdShown(this.adSource);
                                    // The TimerCancelTask for this load manager is posted to the
                                    // main thread, not run inline.
                                    MainExecutor.get().post(new TimerCancelTask(loadManager));
                                }
                            }

                            TaskExecutor.getInstance().post(new Runnable() {
                                public void run() {
                                    // Held like destroyAd, so context and adSource stay set
                                    // through the report.
                                    synchronized (TopOnNativeAdController.this) {
                                        // The check and the report run under the controller lock.
                                        // This means destroyAd cannot clear context or adSource
                                        // partway through the report.
                                        if (!TopOnNativeAdController.this.destroyed) {
                                            if (TopOnNativeAdController.this.adData != null) {
                                                String unitId = PlacementConfig.get().getUnitId(TopOnNativeAdController.this.placementId);
                                                TopOnNativeAdController.this.recordAdDetail(detail, unitId);
                                                ReportManager.getInstance(TopOnNativeAdController.this.context).report(13, detail);
                                                LoadStatsReporter.getInstance().record(TopOnNativeAdController.this.context.getApplicationContext(), TopOnNativeAdController.this.adSource);
                                            }

                                        }
                                    }
                                }
                            }, 0L);
                        }

                        // Runs on every render, including re-renders that skip the first-show
                        // block.
                        this.fillAdViews(renderView);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the two thrown above, pass through unchanged and
            // unwrapped, even though the method does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Not synchronized: it is called from renderAd under the lock. It relies on renderAd having
     * already set this.adView and this.renderer.
     */
    public final void fillAdViews(View renderView) {
        EventLogger.log(this.placementId, "native", "show", "start", "");
        // When the ad supplies its own container, the layout goes inside it and the container
        // becomes the view attached to the ad view. Otherwise the layout itself is attached.
        ViewGroup customAdViewGroup = this.adData.getCustomAdContainer();
        // This stamp is what releaseView compares against before unlinking the callback.
        int hashCode = this.hashCode();
        if (customAdViewGroup != null) {
            customAdViewGroup.addView(renderView);
        }

        View finalView = customAdViewGroup != null ? customAdViewGroup : renderView;
        ATNativeAdView adView = this.adView;
        AdViewCallback callback = new AdViewCallback() {
        };
        // Content attached by an earlier render is taken out before the new content is attached.
        // The cast requires that earlier content to be a ViewGroup.
        View previousView = adView.c;
        if (previousView != null) {
            adView.a((ViewGroup) previousView);
            adView.removeView(adView.c);
        }
        adView.c = finalView;
        adView.b = hashCode;
        adView.d = callback;
        adView.addView(finalView);
        if (adView.a && adView.getVisibility() == View.VISIBLE) {
            adView.a();
        }

        NativeAdRenderer nativeRenderer = (NativeAdRenderer) this.renderer;
        NativeAdImpl nativeAd = (NativeAdImpl) this.adData;
        // Click views are rebuilt on every render, so views from a previous ad are not kept.
        nativeRenderer.clickViews.clear();
        TextView titleView = renderView.findViewById(R.id.native_ad_title);
        TextView descView = renderView.findViewById(R.id.native_ad_desc);
        TextView ctaView = renderView.findViewById(R.id.native_ad_install_btn);
        TextView adFromView = renderView.findViewById(R.id.native_ad_from);
        FrameLayout contentArea = renderView.findViewById(R.id.native_ad_content_image_area);
        FrameLayout iconArea = renderView.findViewById(R.id.native_ad_image);
        ATNativeImageView logoView = renderView.findViewById(R.id.native_ad_logo);
        // Every slot is reset first, so leftover text, images or media from the previously
        // rendered ad cannot show through when the new ad lacks that field.
        titleView.setText("");
        descView.setText("");
        ctaView.setText("");
        adFromView.setText("");
        titleView.setText("");
        contentArea.removeAllViews();
        iconArea.removeAllViews();
        logoView.setImageDrawable(null);
        // The media view is requested at the content area's current width, which is 0 if the area
        // has not been laid out yet.
        View adMediaView = nativeAd.getAdMediaView(contentArea, contentArea.getWidth());
        // For express ads, only the media view is shown, at full width and wrapped height. None of
        // the text, icon or logo views is shown, and no click views are registered.
        if (nativeAd.isNativeExpress()) {
            titleView.setVisibility(View.GONE);
            descView.setVisibility(View.GONE);
            ctaView.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);
            iconArea.setVisibility(View.GONE);
            if (adMediaView.getParent() != null) {
                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
            }
            contentArea.addView(adMediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            titleView.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            ctaView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.VISIBLE);
            iconArea.setVisibility(View.VISIBLE);
            View adIconView = nativeAd.getAdIconView();
            ATNativeImageView iconImageView = new ATNativeImageView(nativeRenderer.context);
            // Without an icon view from the ad, an image view loads the icon URL and is registered
            // as a click view. An icon view supplied by the ad is added but not registered.
            if (adIconView == null) {
                iconArea.addView(iconImageView);
                iconImageView.setImage(nativeAd.getIconImageUrl());
                nativeRenderer.clickViews.add(iconImageView);
            } else {
                iconArea.addView(adIconView);
            }
            // The logo is set only when its URL is non-empty. Otherwise it stays visible with the
            // drawable that was cleared above.
            if (!TextUtils.isEmpty(nativeAd.getAdChoiceIconUrl())) {
                logoView.setImage(nativeAd.getAdChoiceIconUrl());
            }
            // A media view from the ad fills the content area. Without one, the main image URL is
            // loaded into a new image view, which also becomes a click view.
            if (adMediaView != null) {
                if (adMediaView.getParent() != null) {
                    ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
                }
                contentArea.addView(adMediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                ATNativeImageView mainImageView = new ATNativeImageView(nativeRenderer.context);
                mainImageView.setImage(nativeAd.getMainImageUrl());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mainImageView.setLayoutParams(params);
                contentArea.addView(mainImageView, params);
                nativeRenderer.clickViews.add(mainImageView);
            }
            titleView.setText(nativeAd.getTitle());
            descView.setText(nativeAd.getDescriptionText());
            ctaView.setText(nativeAd.getCallToActionText());
            int adFromVisibility;
            // The source label is shown only when it is non-empty. Otherwise it is hidden, so an
            // empty label takes no space.
            if (!TextUtils.isEmpty(nativeAd.getAdFrom())) {
                adFromView.setText(nativeAd.getAdFrom() != null ? nativeAd.getAdFrom() : "");
                adFromVisibility = View.VISIBLE;
            } else {
                adFromVisibility = View.GONE;
            }
            adFromView.setVisibility(adFromVisibility);
            // Title, description and call-to-action are always click views for non-express ads.
            nativeRenderer.clickViews.add(titleView);
            nativeRenderer.clickViews.add(descView);
            nativeRenderer.clickViews.add(ctaView);
        }
    }

    /**
     * The method can be called more than once: later calls return at once. After it runs, the
     * posted report tasks see destroyed and skip their work.
     */
    public synchronized void destroyAd() {
        if (this.destroyed) {
            return;
        }

        // releaseView is called before destroyed is set, because releaseView returns early once
        // the flag is true.
        this.releaseView(this.adView);
        this.destroyed = true;
        this.eventListener = null;
        this.closeListener = null;
        this.adView = null;
        if (this.adData != null) {
            // adData is destroyed and then set to null, so the other methods' null checks skip it
            // from then on.
            this.adData.destroy();
            this.adData = null;
        }
        this.adSource = null;
        this.context = null;
    }

    public synchronized void registerStaticClickViews(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        if (destroyed) {
            return;
        } else {
            if (adView != null) {
                // A null or empty list falls back to the overload without click views. adData is
                // assumed to be non-null whenever the controller is not destroyed.
                if (clickViews != null && clickViews.size() > 0) {
                    this.adData.prepare(adView, clickViews, layoutParams);
                } else {
                    this.adData.prepare(adView, layoutParams);
                }

            }
        }
    }

    /**
     * The flag is set even when adDetail is null. A null first call therefore blocks any later
     * save, for example the first-render task that follows an impression.
     */
    public final synchronized void recordAdDetail(TrackingInfo adDetail, String unitId) {
        if (!this.trackingSent) {
            this.trackingSent = true;
            if (adDetail != null) {
                adDetail.unitId = unitId;
                TrackingUtils.save(this.context, adDetail);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
