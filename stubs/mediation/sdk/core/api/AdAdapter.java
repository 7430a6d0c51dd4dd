// Stands in for the mediation SDK's network adapter.
package mediation.sdk.core.api;

import android.content.Context;

import ads.load.AdManager;

import java.util.Map;

public abstract class AdAdapter extends app.ad.core.common.AdAdapter {
    public abstract boolean setUserDataConsent(Context context, boolean consent, boolean isEU);

    public abstract void internalLoad(Context context, Map extras, Map<String, Object> config, AdManager.LoadCallback callback);
}
