// Stands in for the ad SDK's runner of one mediation request (its waterfall of units).
package ads.load;

import android.content.Context;

import mediation.sdk.core.api.AdAdapter;
import mediation.sdk.core.strategy.UnitGroup.UnitInfo;
import shared.base.error.ErrorLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

public class AdManager {
    public LoadManager manager;
    public WeakReference<Context> contextRef;
    public String placementId;
    public String configKey;
    public boolean destroyed;
    public Collection<UnitInfo> pending = new ArrayList<>();
    public Collection<UnitInfo> loaded = new ArrayList<>();

    public void prepare(AdAdapter adapter) {
    }

    public void fail(AdAdapter adapter, ErrorLog error) {
    }

    public static void loadUnit(AdManager manager, UnitInfo unit, boolean first, boolean bidding, boolean retry) {
    }

    public class LoadCallback {
        public AdAdapter adapter;

        public LoadCallback(AdAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
