// Stands in for the mediation SDK's store of server strategies; has none.
package mediation.sdk.core.strategy;

import android.content.Context;

public class StrategyManager {
    public static StrategyManager instance = new StrategyManager();

    public static StrategyManager getInstance(Context context) {
        return instance;
    }

    public AppStrategy getStrategy(String appId) {
        return null;
    }
}
