/*
 * OkHttp callback for the request that sends an SMS verification code. A JSON code of 1 posts
 * ShowToastTask to the UI thread, which also closes the progress dialog. Code 6 and any unlisted
 * code show a toast and call resetGetcodeButton, while 101 shows its toast but leaves the button
 * alone. Network failures and unusable responses take the same path as an unlisted code.
 */
package app.album.callback;

import com.zentenex.RetrievePasswordSmsActivity;
import com.zentenex.album.R;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

public class SendCodeCallback implements okhttp3.Callback {
    public final RetrievePasswordSmsActivity activity;

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        activity.showToast(activity.getString(R.string.password_protection_sms_6));
        activity.resetGetcodeButton();
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // The body is read before the try, so an IOException from reading it propagates out of
            // onResponse instead of reaching the fallback.
            String body = response.body().string();
            try {
                JSONObject dataJson = new JSONObject(body);
                int code = dataJson.getInt("code");
                if (code == 1) {
                    activity.runOnUiThread(new ShowToastTask(activity, activity.getString(R.string.password_protection_sms_14)));
                } else if (code == 6) {
                    activity.showToast(activity.getString(R.string.reset_password_not_set));
                    activity.resetGetcodeButton();
                } else if (code == 101) {
                    activity.showToast(activity.getString(R.string.password_protection_sms_5));
                } else {
                    activity.showToast(activity.getString(R.string.password_protection_sms_6));
                    activity.resetGetcodeButton();
                }
                return;
            } catch (Exception e) {
            }
        }
        // Reached when isSuccessful() is false or the body is not JSON with an integer "code".
        activity.showToast(activity.getString(R.string.password_protection_sms_6));
        activity.resetGetcodeButton();
    }

    public SendCodeCallback(RetrievePasswordSmsActivity activity) {
        this.activity = activity;
    }
}
