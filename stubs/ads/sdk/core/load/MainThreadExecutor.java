// Stands in for the ad SDK's main-thread executor of the splash engine; the same executor as app.ad.core.load.MainExecutor.
package ads.sdk.core.load;

import app.ad.core.load.MainExecutor;

public class MainThreadExecutor extends MainExecutor {
    public static MainThreadExecutor instance = new MainThreadExecutor();

    public static MainThreadExecutor getInstance() {
        return instance;
    }
}
