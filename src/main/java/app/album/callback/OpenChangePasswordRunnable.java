/*
 * Opens PInputActivity in change-password mode and then closes the retrieve-password screen;
 * RetrievePasswordCallback posts it to the UI thread after a successful check.
 */
package app.album.callback;

import android.content.Intent;

import com.zentenex.RetrievePasswordActivity;
import com.zentenex.calculator.PInputActivity;

public class OpenChangePasswordRunnable implements Runnable {
	private final RetrievePasswordActivity activity;

	public OpenChangePasswordRunnable(RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity.getApplicationContext(), PInputActivity.class);
		// The value of each extra is the same as its key.
		intent.putExtra("change_password", "change_password");
		intent.putExtra("not_check_old_password", "not_check_old_password");
		this.activity.startActivity(intent);
		activity.closeActivity();
	}
}
