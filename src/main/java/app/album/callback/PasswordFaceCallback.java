/*
 * OkHttp callback for a face enrollment request that maps the integer code in the JSON reply to a
 * UI outcome. Code 1 stores password_protection as "1" and posts FaceSuccessRunnable; codes 2 and
 * 3 each show their own error. Any other code, a body that can't be parsed, a non-2xx status or a
 * network failure shows identifying_fail with a number.
 */
package app.album.callback;

import com.zentenex.PasswordProtectionActivity;
import com.zentenex.album.R;

import app.tools.android.core.common.util.KeyValueStore;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

public class PasswordFaceCallback implements okhttp3.Callback {
	private final PasswordProtectionActivity activity;

	public PasswordFaceCallback(PasswordProtectionActivity activity) {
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
					// Stored on the OkHttp thread before the UI step is posted, so the flag is set
					// even if FaceSuccessRunnable never runs.
					KeyValueStore.putString("password_protection", "1");
					this.activity.runOnUiThread(new FaceSuccessRunnable(this.activity, this.activity.getString(R.string.password_protection_face_success)));
					return;
				}
				if (code == 2) {
					this.activity.showError(this.activity.getString(R.string.identifying_fail_m));
					return;
				}
				if(code == 3) {
					this.activity.showError(this.activity.getString(R.string.not_found_face));
					return;
				}

				// An unknown code is shown with its own value; for example code 7 formats
				// identifying_fail with "7".
				this.activity.showError(this.activity.getString(R.string.identifying_fail, "" + code));
				return;
			} catch (Exception ignored) {
				// Fixed numbers mark the failures found on the device: 1004 when the body or code
				// can't be parsed, 1002 (below) for a non-2xx status, and 1003 for a network
				// failure.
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
