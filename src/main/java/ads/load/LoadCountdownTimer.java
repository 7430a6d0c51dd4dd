/*
 * Delays one unit's load until a countdown ends, then creates its adapter, sends tracking event 1
 * and starts the load with a LoadCallback. The callback times the load and reports the outcome.
 * loadFinished is shared between onFinish and the callback, so only the first result of a load
 * sends the success event or the failure report. TimerStartTask builds this timer with the
 * countdown as both duration and interval, so onTick does nothing and all the work happens in
 * onFinish.
 */
package ads.load;

import android.content.Context;
import android.os.CountDownTimer;

import ads.api.AdAdapter;
import ads.api.AdError;
import ads.api.AdLoadListener;
import ads.api.AdResult;
import ads.load.track.TrackingInfo;
import ads.load.util.AdapterFactory;
import ads.strategy.UnitGroup;
import ads.strategy.UnitGroupFactory;
import sdk.base.error.ErrorBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class LoadCountdownTimer extends CountDownTimer {
    public final String tag = LoadCountdownTimer.class.getSimpleName();
    /**
     * Set back to false by each onFinish and set to true by whichever of reportSuccess or
     * reportFailure runs first.
     */
    public boolean loadFinished = false;
    public UnitGroup.UnitInfo unitInfo;
    public TrackingInfo trackingInfo;
    public UnitGroup config;

    public LoadCountdownTimer(long millisInFuture, long countDownInterval, UnitGroup.UnitInfo unitInfo, TrackingInfo trackingInfo) {
        super(millisInFuture, countDownInterval);
        this.unitInfo = unitInfo;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Any missing piece (unit, tracking info, a live context from the weak reference, or an
        // adapter) ends the countdown silently without sending any event.
        if (unitInfo == null || trackingInfo == null) {
            return;
        }

        final Context context = ContextRegistry.instance().forTag(trackingInfo.tag).contextRef.get();
        if (context == null) {
            return;
        }

        // create adapter
        final AdAdapter adapter = AdapterFactory.create(unitInfo);
        if (adapter == null) {
            return;
        }
        // Resets the tracking counters before the adapter receives the info, so each
        // countdown-triggered load starts as a fresh first attempt.
        trackingInfo.state = 1;
        trackingInfo.attempt = 0;
        trackingInfo.failCount = 0;
        adapter.setTrackingInfo(trackingInfo);
        adapter.setmUnitgroupInfo(unitInfo);

        // do the loading
        long startTime = System.currentTimeMillis();

        // Event 1 goes out before the load begins. The start time is taken just before it, so
        // loadTime and startLatency both measure from here.
        TrackingSender tracker = TrackingSender.of(context);
        tracker.send(1, trackingInfo);
        adapter.log("request", "start", "");

        // config is read through the SDK-wide context, not the context found above. Its loadUnits
        // feed createLoadUnits in the load call below.
        config = UnitGroupFactory.of(SdkConfig.instance().context).find(trackingInfo.tag);
        LoadStatsReporter.instance().recordRequest(trackingInfo.tag, trackingInfo.requestType);

        // Cleared just before the load so that this load's callback can report once.
        loadFinished = false;
        Map<String, Object> params = ContextRegistry.instance().params(trackingInfo.tag);
        adapter.internalLoad(context, UnitGroup.createLoadUnits(trackingInfo.tag, adapter.getmUnitgroupInfo(), config.loadUnits), params, new LoadCallback(startTime, adapter));
    }

    /**
     * Bound to one adapter and one start time. onSuccess and onFail both release the adapter's
     * load resources after reporting.
     */
    public final class LoadCallback implements AdLoadListener {
        public AdAdapter adapter;
        public long startTime;

        public LoadCallback(long startTime, AdAdapter adapter) {
            this.startTime = startTime;
            this.adapter = adapter;
        }

        @Override
        public void onSuccess(AdResult... adSources) {
            // A null varargs array is passed on as a null list, not as an empty one.
            List<AdResult> sources = adSources != null ? Arrays.asList(adSources) : null;
            reportSuccess(startTime, adapter, sources);
            if (adapter != null) {
                adapter.releaseLoadResource();
            }
        }

        @Override
        public void onFail(String code, String msg) {
            // Every load failure is wrapped with code "4001" together with the adapter's code and
            // message.
            AdError error = ErrorBuilder.create("4001", code, msg);
            reportFailure(startTime, adapter, error);
            if (adapter != null) {
                adapter.releaseLoadResource();
            }
        }

        @Override
        public void onAdStart() {
            long adStartTs = System.currentTimeMillis();
            // Latency from the load start to the ad start; for example, a start at 1000 ms and an
            // ad start at 1300 ms give 300.
            adapter.getTrackingInfo().startLatency = adStartTs - startTime;
        }

        /**
         * Only the first result sets loadTime and sends event 2; for example, a load started at
         * 1000 ms and finished at 1450 ms gives a loadTime of 450. LoadStatsReporter still records
         * every success, along with the unit's countdownMillis.
         */
        private void reportSuccess(long startTime, AdAdapter adapter, List<AdResult> list) {
            TrackingInfo tracking = adapter.getTrackingInfo();
            if (!loadFinished) {
                loadFinished = true;
                long finishTime = System.currentTimeMillis();
                long elapsed = finishTime - startTime;
                tracking.loadTime = elapsed;
                TrackingSender tracker = TrackingSender.of(SdkConfig.instance().context);
                tracker.send(2, tracking);
                adapter.log("request_result", "success", "");
            }
            LoadStatsReporter.instance().recordSuccess(tracking.tag, tracking.bidKey, adapter, list, unitInfo.countdownMillis);
        }

        /**
         * Only the first result is reported, so a failure after a success or after an earlier
         * failure is dropped. Unlike a success, a failure sends nothing to LoadStatsReporter.
         */
        private void reportFailure(long startTime, AdAdapter adapter, AdError error) {
            TrackingInfo tracking = adapter.getTrackingInfo();
            if (!loadFinished) {
                loadFinished = true;
                long finishTime = System.currentTimeMillis();
                long elapsed = finishTime - startTime;
                ErrorBuilder.reportFailure(tracking, 0, error, elapsed);
                adapter.log("request_result", "fail", error.describe());
            }
        }
    }
}
