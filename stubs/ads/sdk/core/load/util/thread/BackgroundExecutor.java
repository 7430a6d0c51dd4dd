// Stands in for the ad SDK's background executor; the same pool as app.ad.core.load.task.pool.TaskExecutor.
package ads.sdk.core.load.util.thread;

import app.ad.core.load.task.pool.TaskExecutor;

public class BackgroundExecutor extends TaskExecutor {
}
