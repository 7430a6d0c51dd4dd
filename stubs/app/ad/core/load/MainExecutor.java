// Stands in for the ad SDK's main-thread executor.
package app.ad.core.load;

import android.os.Handler;
import android.os.Looper;

public class MainExecutor {
    public static MainExecutor instance = new MainExecutor();
    public Handler handler = new Handler(Looper.getMainLooper());

    public static MainExecutor get() {
        return instance;
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
