/*
 * OkHttp callback for the face check in password retrieval. On code 1 it hides the loading view,
 * then posts ResetSuccessRunnable and OpenChangePasswordRunnable, so the screen toasts, closes and
 * opens the password input. Code 6 shows reset_password_face_not_set, and other codes show
 * identifying_fail with the code. Parse failures use 1004, non-2xx statuses use 1002, and network
 * failures use 1003.
 */
package app.album.callback;

import com.zentenex.RetrievePasswordActivity;
import com.zentenex.album.R;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

public class RetrievePasswordCallback implements okhttp3.Callback {
	private final RetrievePasswordActivity activity;

	public RetrievePasswordCallback(RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(okhttp3.Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			String res = response.body().string();

			try {
				System.out.println("httpres:" + res);
				JSONObject jsonObject = new JSONObject(res);
				int code = jsonObject.getInt("code");
				if (code == 1) {
					String message = this.activity.getString(R.string.password_protection_face_success_check);
					activity.dismissLoading();
					activity.runOnUiThread(new ResetSuccessRunnable(activity, message));
					activity.dismissLoading();
					// Queued after ResetSuccessRunnable, so the toast and its closeActivity run
					// before PInputActivity is started.
					activity.runOnUiThread(new OpenChangePasswordRunnable(this.activity));
					return;
				}

				if (code == 6) {
					this.activity.showError(this.activity.getString(R.string.reset_password_face_not_set));
				} else {
					// The code itself fills identifying_fail; for example code 8 shows "8".
					this.activity.showError(this.activity.getString(R.string.identifying_fail, "" + code));
				}
				return;
			} catch (Exception ignored) {
				this.activity.showError(this.activity.getString(R.string.identifying_fail, "1004"));
				return;
			}
		}

		this.activity.showError(this.activity.getString(R.string.identifying_fail, "1002"));
	}

	@Override
	public void onFailure(okhttp3.Call call, IOException e) {
		this.activity.showError(this.activity.getString(R.string.identifying_fail, "1003"));
	}
}
