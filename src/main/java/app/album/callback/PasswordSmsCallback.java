/*
 * OkHttp callback for the SMS step of password protection that maps the integer code in the reply
 * to a result on PasswordProtectionSMSActivity. Code 1 posts SmsVerifiedRunnable, which toasts but
 * keeps the screen open. Code 5 stores password_protection_sms as "1" and posts
 * SmsSuccessRunnable, which finishes the screen. Every other outcome shows an error. Every path
 * except codes 1 and 101 ends with resetGetCodeButton, including parse failures, non-2xx statuses
 * and network failures.
 */
package app.album.callback;

import com.zentenex.PasswordProtectionSMSActivity;
import com.zentenex.album.R;

import app.tools.android.core.common.util.KeyValueStore;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

public class PasswordSmsCallback implements okhttp3.Callback {
	private final PasswordProtectionSMSActivity activity;

	public PasswordSmsCallback(PasswordProtectionSMSActivity activity) {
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
					this.activity.runOnUiThread(new SmsVerifiedRunnable(this.activity, this.activity.getString(R.string.password_protection_sms_14)));
					return;
				}

				// Code 2 and any unlisted code share password_protection_sms_6, the same message
				// used for transport and parse failures.
				if (code == 3) {
					this.activity.showError(this.activity.getString(R.string.password_protection_sms_15));
				} else if (code == 2) {
					this.activity.showError(this.activity.getString(R.string.password_protection_sms_6));
				} else if (code == 4) {
					this.activity.showError(this.activity.getString(R.string.password_protection_sms_16));
				} else if (code == 5) {
					// Unlike PasswordSmsVerifyCallback, here code 5, not code 1, marks SMS
					// protection as set up.
					KeyValueStore.putString("password_protection_sms", "1");
					this.activity.runOnUiThread(new SmsSuccessRunnable(this.activity, this.activity.getString(R.string.password_protection_sms_17)));
				} else if (code == 101) {
					// Code 101 returns before resetGetCodeButton, so the button stays as it is.
					this.activity.showError(this.activity.getString(R.string.password_protection_sms_5));
					return;
				} else {
					this.activity.showError(this.activity.getString(R.string.password_protection_sms_6));
				}

				this.activity.resetGetCodeButton();
				return;
			} catch (Exception ignored) {
			}
		}

		// Reached on a non-2xx status, or when the body isn't JSON with an integer code, because
		// the empty catch above falls through to here.
		this.activity.showError(this.activity.getString(R.string.password_protection_sms_6));
		this.activity.resetGetCodeButton();
	}

	@Override
	public void onFailure(okhttp3.Call call, IOException e) {
		this.activity.showError(this.activity.getString(R.string.password_protection_sms_6));
		this.activity.resetGetCodeButton();
	}
}
