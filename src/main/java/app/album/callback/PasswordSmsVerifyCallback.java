/*
 * OkHttp callback that checks an SMS verification reply. Code 1 stores password_protection_sms as
 * "1" and posts SmsSuccessRunnable, which finishes the screen. Code 2 shows
 * password_protection_sms_13, and every other outcome shows password_protection_sms_12.
 */
package app.album.callback;

import com.zentenex.PasswordProtectionSMSActivity;
import com.zentenex.album.R;

import app.tools.android.core.common.util.KeyValueStore;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

public class PasswordSmsVerifyCallback implements okhttp3.Callback {
	private final PasswordProtectionSMSActivity activity;

	public PasswordSmsVerifyCallback(PasswordProtectionSMSActivity activity) {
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
					// Written before the UI step is posted, so the stored flag does not depend on
					// SmsSuccessRunnable running.
					KeyValueStore.putString("password_protection_sms", "1");
					this.activity.runOnUiThread(new SmsSuccessRunnable(this.activity, this.activity.getString(R.string.password_protection_sms_11)));
					return;
				}

				if (code == 2) {
					this.activity.showError(this.activity.getString(R.string.password_protection_sms_13));
					return;
				}

				this.activity.showError(this.activity.getString(R.string.password_protection_sms_12));
				return;
			} catch (Exception ignored) {
			}
		}

		// Unknown codes, replies that can't be parsed (the empty catch falls through), non-2xx
		// statuses and network failures all end with password_protection_sms_12.
		this.activity.showError(this.activity.getString(R.string.password_protection_sms_12));
	}

	@Override
	public void onFailure(okhttp3.Call call, IOException e) {
		this.activity.showError(this.activity.getString(R.string.password_protection_sms_12));
	}
}
