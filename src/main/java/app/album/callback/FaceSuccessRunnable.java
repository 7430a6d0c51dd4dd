/*
 * UI-thread step after face enrollment succeeds: it dismisses the loading dialog, toasts the
 * message with the application context, and finishes the activity. PasswordFaceCallback posts it.
 */
package app.album.callback;

import com.zentenex.PasswordProtectionActivity;
import com.zentenex.album.R;

import es.dmoral.toasty.Toasty;

public class FaceSuccessRunnable implements Runnable {
	private final PasswordProtectionActivity activity;
	private final String message;

	public FaceSuccessRunnable(PasswordProtectionActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		this.activity.loadingDialog.dismiss();
		Toasty.normal(this.activity.getApplicationContext(), message).show();
		this.activity.finish();
		// Called right after finish to set the closing animation: 0 for no enter animation, and
		// picture_anim_exit for the screen that leaves.
		this.activity.overridePendingTransition(0, R.anim.picture_anim_exit);
	}
}
