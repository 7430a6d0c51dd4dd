package ui.base;

import android.app.Activity;

import com.qualalia.filemanager.base.App;

/**
 * Records when the last started activity stops, that is when the app goes to the background.
 */
public class LockManager extends ActivityLifecycleBase {
	public int startedCount = 0;

	public LockManager() {
		super(null);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		startedCount++;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		startedCount--;
		if (startedCount == 0) {
			App.instance.setBackgroundTime(System.currentTimeMillis());
		}
	}
}
