/*
 * Counts started activities to detect when the app returns from the background. On that first
 * start it opens PInputActivity, passing the class name, unless the activity stopped too recently
 * or the lock delay has not passed since backgrounding. The password, reset and launcher screens
 * never trigger it. backgroundTime is cleared on each return, whether or not the lock was shown.
 */
package ui.base;

import android.app.Activity;
import android.content.Intent;

import com.qualalia.filemanager.base.App;
import com.zentenex.LuancherActivity;
import com.zentenex.RestPasswordActivity;
import com.zentenex.RetrievePasswordActivity;
import com.zentenex.RetrievePasswordSmsActivity;
import com.zentenex.calculator.PInputActivity;

public final class AppLockCallbacks extends ActivityLifecycleBase {
	public int startedCount = 0;
	public final LockManager lockManager;

	public AppLockCallbacks(LockManager lockManager) {
		super(null);
		this.lockManager = lockManager;
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// startedCount is 0 only when every started activity has also stopped.
		if (startedCount == 0) {
			boolean show = true;
			if (activity instanceof BaseThemedActivity) {
				BaseThemedActivity themedActivity = (BaseThemedActivity) activity;
				// Example: with stopTime 1000 and foregroundTime 0, the lock is skipped only while
				// the clock reads 1000 or less.
				if (themedActivity.stopTime != 0 && themedActivity.stopTime + themedActivity.foregroundTime >= System.currentTimeMillis())
					show = false;
			}
			if (show) {
				App app = App.instance;
				// Example: with backgroundTime 10000 and lockDelay 5000, the lock stays off until
				// the clock passes 15000; a backgroundTime of 0 always locks.
				if (app.backgroundTime == 0 || app.lockDelay + app.backgroundTime < System.currentTimeMillis())
					show = true;
				else
					show = false;
			}
			// These screens are excluded so the lock screen does not open over itself or the
			// password recovery flow.
			if (activity instanceof PInputActivity || activity instanceof RestPasswordActivity || activity instanceof RetrievePasswordSmsActivity || activity instanceof RetrievePasswordActivity || activity instanceof LuancherActivity) {
				show = false;
			}
			String className = activity.getClass().toString();
			if (show) {
				Intent intent = new Intent(App.instance, PInputActivity.class);
				intent.putExtra("ShowClassname", className);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				App.instance.startActivity(intent);
			}
			App.instance.setBackgroundTime(0L);
		}
		startedCount++;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		startedCount--;
	}
}
