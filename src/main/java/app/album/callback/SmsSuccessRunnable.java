/*
 * UI-thread step for a finished SMS protection setup: it dismisses the loading dialog if there is
 * one, toasts the message with the application context, and finishes the activity.
 */
package app.album.callback;

import com.zentenex.PasswordProtectionSMSActivity;

import es.dmoral.toasty.Toasty;

public class SmsSuccessRunnable implements Runnable {
	private final PasswordProtectionSMSActivity activity;
	private final String message;

	public SmsSuccessRunnable(PasswordProtectionSMSActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		// The null check lets this run even when no loading dialog was created.
		if (this.activity.loadingDialog != null) {
			this.activity.loadingDialog.dismiss();
		}
		Toasty.normal(this.activity.getApplicationContext(), message).show();
		this.activity.finish();
	}
}
