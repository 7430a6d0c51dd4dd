/*
 * OkHttp callback for the request that fetches the phone number used for password reset. A JSON
 * code of 1 passes the phone field to SetPhoneTask through runOnUiThread, and 6 reports that no
 * number is set. Other codes, network failures and unusable responses show the generic failure
 * toast. The progress dialog is dismissed on every path, and showToast and dismissProgressDialog
 * are called directly from the callback rather than through runOnUiThread.
 */
package app.album.callback;

import com.zentenex.RetrievePasswordSmsActivity;
import com.zentenex.album.R;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

public class PhoneNumberCallback implements okhttp3.Callback {
    public final RetrievePasswordSmsActivity activity;

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        activity.showToast(activity.getString(R.string.reset_password_get_number_fail));
        activity.dismissProgressDialog();
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) throws IOException {
        // Every path that does not return early ends in the generic failure toast: a false
        // isSuccessful(), an unparseable body, or a missing integer "code".
        if (response.isSuccessful()) {
            try {
                String body = response.body().string();
                JSONObject dataJson = new JSONObject(body);
                int code = dataJson.getInt("code");
                // When the response has no phone field, code 1 still runs SetPhoneTask, with this
                // initial value.
                String phone = "";
                if (dataJson.has("phone")) {
                    phone = dataJson.getString("phone");
                }
                if (code == 1) {
                    activity.runOnUiThread(new SetPhoneTask(activity, phone));
                } else if (code == 6) {
                    activity.showToast(activity.getString(R.string.reset_password_not_set));
                } else {
                    activity.showToast(activity.getString(R.string.reset_password_get_number_fail));
                }
                // Returning here keeps the fallback toast below from also showing after a handled
                // code.
                activity.dismissProgressDialog();
                return;
            } catch (Exception e) {
            }
        }
        activity.showToast(activity.getString(R.string.reset_password_get_number_fail));
        activity.dismissProgressDialog();
    }

    public PhoneNumberCallback(RetrievePasswordSmsActivity activity) {
        this.activity = activity;
    }
}
