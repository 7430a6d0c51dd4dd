/*
 * UI-thread step that toasts a message with the application context and then calls closeActivity
 * on the retrieve-password screen. RetrievePasswordCallback posts it on success.
 */
package app.album.callback;

import com.zentenex.RetrievePasswordActivity;

import es.dmoral.toasty.Toasty;

public class ResetSuccessRunnable implements Runnable {
	private final RetrievePasswordActivity activity;
	private final String message;

	public ResetSuccessRunnable(RetrievePasswordActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Toasty.normal(activity.getApplicationContext(), message).show();
		activity.closeActivity();
	}
}
