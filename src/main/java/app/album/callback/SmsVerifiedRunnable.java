/*
 * UI-thread step after an SMS code is accepted: it hides the loading dialog if one exists and
 * toasts the message, but unlike SmsSuccessRunnable it does not finish the activity.
 */
package app.album.callback;

import com.zentenex.PasswordProtectionSMSActivity;

import es.dmoral.toasty.Toasty;

public class SmsVerifiedRunnable implements Runnable {
	private final PasswordProtectionSMSActivity activity;
	private final String message;

	public SmsVerifiedRunnable(PasswordProtectionSMSActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		if (this.activity.loadingDialog != null) {
			this.activity.loadingDialog.dismiss();
		}

		Toasty.normal(this.activity.getApplicationContext(), message).show();
	}
}
