/*
 * OkHttp callback for the SMS check in password reset. Code 1 posts two UI steps in order,
 * ShowToastTask with reset_check_success and then ChangePasswordTask. Code 2 toasts
 * password_protection_sms_13. Any other code, a body that can't be parsed, a non-2xx status or a
 * network failure toasts reset_check_fail.
 */
package app.album.callback;

import com.zentenex.RetrievePasswordSmsActivity;
import com.zentenex.album.R;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

public class ResetSmsCallback implements okhttp3.Callback {
	private final RetrievePasswordSmsActivity activity;

	public ResetSmsCallback(RetrievePasswordSmsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(okhttp3.Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			String res = response.body().string();

			try {
				JSONObject jsonObject = new JSONObject(res);
				int code = jsonObject.getInt("code");
				if (code == 1) {
					this.activity.runOnUiThread(new ShowToastTask(this.activity, this.activity.getString(R.string.reset_check_success)));
					// Posted after the toast task to the same UI queue, so the success toast is
					// shown before the change-password step runs.
					this.activity.runOnUiThread(new ChangePasswordTask(this.activity));
					return;
				}

				if (code == 2) {
					this.activity.showToast(this.activity.getString(R.string.password_protection_sms_13));
				} else {
					this.activity.showToast(this.activity.getString(R.string.reset_check_fail));
				}
				return;
			} catch (Exception ignored) {
			}
		}

		// Reached on a non-2xx status, or when parsing fails and the empty catch falls through.
		this.activity.showToast(this.activity.getString(R.string.reset_check_fail));
	}

	@Override
	public void onFailure(okhttp3.Call call, IOException e) {
		this.activity.showToast(this.activity.getString(R.string.reset_check_fail));
	}
}
