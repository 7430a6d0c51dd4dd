package app.album.callback;

import com.zentenex.PasswordProtectionActivity;
import com.zentenex.album.R;

import g.a.a.a_2;

public class FaceSuccessRunnable implements Runnable {
	private final PasswordProtectionActivity activity;
	private final String message;

	public FaceSuccessRunnable(PasswordProtectionActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		// Expects loadingDialog to be non-null. The exit animation is applied after finish().
		this.activity.loadingDialog.dismiss();
		a_2.b(this.activity.getApplicationContext(), message).show();
		this.activity.finish();
		this.activity.overridePendingTransition(0, R.anim.picture_anim_exit);
	}
}
