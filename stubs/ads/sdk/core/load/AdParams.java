// Stands in for the ad SDK's per-placement local settings read by the splash engine; the same settings as app.topon.core.manager.AdConfigManager.
package ads.sdk.core.load;

import app.topon.core.manager.AdConfigManager;

public class AdParams extends AdConfigManager {
}
