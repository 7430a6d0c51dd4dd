/*
 * Tracks one directly loaded splash request: its adapter, listener, start time and the loading,
 * completed, closed and cancelled flags. Three inner classes share that state. RequestCallback
 * receives the adapter's load result, ImpressionListener relays show, click and close, and
 * TimeoutTask fails the load if it outlasts the limit. Success, error and timeout race through the
 * completed flag, so only the first one notifies the caller, always through a task posted to the
 * main thread.
 */
package ads.splash.impl;

import android.content.Context;

import ads.sdk.core.api.AdAdapter;
import ads.sdk.core.api.AdError;
import ads.sdk.core.api.AdLoadListener;
import ads.sdk.core.api.AdResult;
import ads.sdk.core.api.AdResults;
import ads.sdk.core.load.MainThreadExecutor;
import ads.sdk.core.load.TrackingReporter;
import ads.sdk.core.load.track.TrackingInfo;
import ads.sdk.splash.api.SplashListener;
import ads.sdk.splash.custom.adapter.CustomSplashAdapter;
import ads.sdk.splash.custom.adapter.SplashImpressionListener;
import common.ads.util.AdErrors;

public final class SplashRequest {

    /**
     * Load timeout in milliseconds: 10 * 1000 = 10000, so ten seconds.
     */
    final static long LIMIT_REQUEST_TIMEOUT = 10 * 1000;

    /**
     * 是否正在请求
     */
    public boolean loading;

    /**
     * 是否请求结束
     */
    public boolean completed;

    /**
     * 是否已经关闭
     */
    public boolean closed;
    public Context context;
    public SplashListener listener;
    public CustomSplashAdapter adapter;
    public long startTime; // 请求开始时间戳

    public TimeoutTask timeoutTask;

    public boolean cancelled;

    public SplashRequest(Context context) {
        // Only the application context is kept, so the request does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public final class RequestCallback implements AdLoadListener {

        public CustomSplashAdapter adapter;

        public RequestCallback(CustomSplashAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void onSuccess(AdResult... results) {
            // A load already ended by error or timeout ignores a late success.
            if (completed) {
                return;
            }
            if (timeoutTask != null) {
                MainThreadExecutor.getInstance().handler.removeCallbacks(timeoutTask);
            }
            if (adapter != null) {
                // Example: a load started at 1000 ms that succeeds at 3500 ms gives a costTime of
                // 2500 ms.
                adapter.getTrackingInfo().costTime = System.currentTimeMillis() - startTime;
                adapter.log("request_result", "success", "");
                TrackingReporter.of(context).report(12, adapter.getTrackingInfo());
                TrackingReporter.of(context).report(2, adapter.getTrackingInfo());
            }
            completed = true;
            loading = false;
            // completed is set before posting, so a timeout that fires before LoadedNotifier runs
            // still returns early.
            MainThreadExecutor.getInstance().post(new LoadedNotifier(SplashRequest.this));
        }

        @Override
        public final void onError(String code, String msg) {
            // The adapter's own code and message are wrapped under error 4001.
            AdError error = AdErrors.create("4001", code, msg);
            onRequestFailed(adapter, error);
        }

        @Override
        public final void onPrepared() {
            // nothing
        }

    }

    public final class ImpressionListener implements SplashImpressionListener {

        public CustomSplashAdapter adapter;

        public ImpressionListener(CustomSplashAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void onShow() {
            // cancelled is set by a timeout or by SplashAd.destroyAd, after which adapter events
            // are dropped.
            if (cancelled) {
                return;
            }
            if (adapter != null) {
                TrackingInfo info = adapter.getTrackingInfo();
                long now = System.currentTimeMillis();
                info.impressionInfo = AdErrors.createImpressionInfo(info.requestId, "", now);
                TrackingReporter.of(context).reportAt(4, info, now);
                adapter.log("impression", "success", "");
            }
            // The request's listener is read at call time, so once a failure or close has cleared
            // it the caller hears nothing.
            if (listener != null) {
                listener.onAdShow(AdResults.from(adapter));
            }
        }

        @Override
        public final void onClick() {
            if (cancelled) {
                return;
            }
            if (adapter != null) {
                TrackingInfo info = adapter.getTrackingInfo();
                TrackingReporter.of(context).report(6, info);
                adapter.log("click", "success", "");
            }
            if (listener != null) {
                listener.onAdClick(AdResults.from(adapter));
            }
        }

        @Override
        public final void onClose() {
            // closed ensures dismissal is reported and the adapter destroyed at most once.
            if (cancelled || closed) {
                return;
            }
            closed = true;
            if (adapter != null && adapter.getTrackingInfo() != null) {
                adapter.log("close", "success", "");
            }
            if (listener != null) {
                listener.onAdDismiss(AdResults.from(adapter));
            }
            if (adapter != null) {
                adapter.destory();
            }
            listener = null;
        }
    }

    public final class TimeoutTask implements Runnable {

        public CustomSplashAdapter adapter;

        public TimeoutTask(CustomSplashAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void run() {
            // A load that has already succeeded or failed keeps its adapter and listener.
            if (completed) {
                return;
            }
            // The failure is posted first; cancelled and closed are set right after, so adapter
            // events arriving afterwards are ignored.
            AdError error = AdErrors.create("2001", "", "");
            onRequestFailed(adapter, error);
            cancelled = true;
            closed = true;
            // The request's own adapter reference is destroyed and released here as well,
            // separately from the one this task holds.
            AdAdapter adapter = SplashRequest.this.adapter;
            if (adapter != null) {
                adapter.destory();
                SplashRequest.this.adapter = null;
            }
        }
    }

    /**
     * Shared failure path for adapter errors and timeouts. The first call stops the timer, logs
     * the message, ends the load and posts a FailNotifier; any later call returns at once.
     */
    public final void onRequestFailed(CustomSplashAdapter adapter, AdError error) {
        if (completed) {
            return;
        }
        if (timeoutTask != null) {
            MainThreadExecutor.getInstance().handler.removeCallbacks(timeoutTask);
        }
        if (adapter != null) {
            adapter.log("request_result", "fail", error.getMessage());
        }
        completed = true;
        loading = false;
        MainThreadExecutor.getInstance().post(new FailNotifier(this, adapter, error));
    }

}
