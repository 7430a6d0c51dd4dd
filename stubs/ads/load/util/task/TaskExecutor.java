// Stands in for the ad SDK's task executor of the mediation pipeline; the same main-thread executor as app.ad.core.load.MainExecutor.
package ads.load.util.task;

import app.ad.core.load.MainExecutor;

public class TaskExecutor extends MainExecutor {
    public static TaskExecutor executor = new TaskExecutor();

    public static TaskExecutor instance() {
        return executor;
    }

    public void postOnMain(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }
}
