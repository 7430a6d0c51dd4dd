/*
 * Runs one adapter load for AdManager: prepare, fetch the manager's context, optionally push the
 * user's data-consent choice to the adapter, then call internalLoad with the extras, the config
 * stored under configKey and a LoadCallback bound to this adapter. Context or load failures go to
 * manager.fail with code 2006.
 */
package ads.load;

import android.content.Context;

import mediation.sdk.core.api.AdAdapter;
import mediation.sdk.core.load.task.executor.TaskRunner;
import mediation.sdk.core.strategy.AppStrategy;
import mediation.sdk.core.strategy.StrategyManager;
import mediation.sdk.core.strategy.UnitGroup.UnitInfo;
import shared.base.error.ErrorLog;

import java.util.Map;

public final class InitLoadTask
        implements Runnable {
    public final AdManager manager;
    public final AdAdapter loader;
    public final UnitInfo ad;
    public final Map extras;

    public InitLoadTask(final AdManager manager, AdAdapter loader, final UnitInfo ad, final Map extras) {
        this.manager = manager;
        this.loader = loader;
        this.ad = ad;
        this.extras = extras;
    }

    @Override
    public final void run() {
        manager.prepare(loader);
        Context context = manager.contextRef.get();
        // A cleared context reference stops the task after reporting failure, so no consent or
        // load step runs.
        if (context == null) {
            manager.fail(loader,
                    ErrorLog.build("2006",
                            "",
                            "Request Context is null! Please check the Ad init Context."));
            return;
        }

        if (AppStrategy.isPrivacyCheckEnabled()) {
            SdkCore.PrivacySettings privacySettings = SdkCore.PrivacySettings.get(SdkCore.Environment.getInstance().context);
            try {
                // Consent is pushed only for a unit index not yet marked as synced.
                if (!privacySettings.isConsentSynced(ad.index)) {
                    AppStrategy strategy = StrategyManager.getInstance(privacySettings.context)
                            .getStrategy(SdkCore.Environment.getInstance().getAppId());
                    // Resolve the user's data consent from the strategy and the stored privacy level
                    boolean consent;
                    // With a non-default strategy, level 2 grants consent when gdprType is 0.
                    // Otherwise, if useLocalConsent is 1, consent follows localConsentType being
                    // 0. Otherwise level 0 or gdprType 0 grants it. Example: level 1,
                    // useLocalConsent 0 and gdprType 1 give false.
                    if (strategy != null && !strategy.useDefault) {
                        int level = privacySettings.gdprLevel;
                        if (level == 2 ? strategy.gdprType == 0
                                : strategy.useLocalConsent == 1 ? strategy.localConsentType == 0
                                : level == 0 || strategy.gdprType == 0) {
                            consent = true;
                        } else {
                            consent = false;
                        }
                    } else if (privacySettings.gdprLevel != 1) {
                        consent = true;
                    } else {
                        consent = false;
                    }
                    Context preferencesContext = SdkCore.PrivacySettings.get(context).context;
                    String prefsName = SdkCore.Constants.prefsName;
                    // The value stays -100 if there is no preferences context or the read throws,
                    // which makes the last argument false.
                    int gdprStatus = -100;
                    if (preferencesContext != null) {
                        try {
                            gdprStatus = preferencesContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt("EU_INFO", -100);
                        } catch (Exception | Error ignored) {
                        }
                    }
                    // A ConsentSyncTask for this unit index is queued with zero delay only when
                    // the adapter reports success.
                    if (loader.setUserDataConsent(context, consent, gdprStatus == 1)) {
                        TaskRunner.getInstance().runDelayed(new SdkCore.ConsentSyncTask(privacySettings, ad.index), 0L);
                    }
                }
            } catch (Throwable e) {
                // Any error in the consent step is printed and loading continues.
                e.printStackTrace();
            }
        }

        try {
            Map<String, Object> mediaAdConfig = MediationConfigStore.getInstance().getConfig(manager.configKey);
            loader.internalLoad(context,
                    extras,
                    mediaAdConfig,
                    manager.new LoadCallback(loader));
        } catch (Throwable throwable) {
            // A throw from the config lookup or internalLoad becomes a 2006 failure carrying the
            // throwable's message.
            manager.fail(loader,
                    ErrorLog.build("2006",
                            "",
                            throwable.getMessage()));
        }
    }
}
