// Stands in for the mediation SDK's background runner; the same pool as app.ad.core.load.task.pool.TaskExecutor.
package mediation.sdk.core.load.task.executor;

import app.ad.core.load.task.pool.TaskExecutor;

public class TaskRunner extends TaskExecutor {
    public static TaskRunner runner = new TaskRunner();

    public static TaskRunner getInstance() {
        return runner;
    }

    public void runDelayed(Runnable task, long delayMs) {
        post(task, delayMs);
    }
}
