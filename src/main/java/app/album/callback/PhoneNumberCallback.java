package app.album.callback;

import com.zentenex.RetrievePasswordSmsActivity;
import com.zentenex.album.R;

import java.io.IOException;

import l.c0;
import l.e_2;
import l.f_2;

import org.json.JSONObject;

public class PhoneNumberCallback implements f_2 {
    public final RetrievePasswordSmsActivity activity;

    @Override
    public void a(e_2 call, IOException e) {
        activity.showToast(activity.getString(R.string.reset_password_get_number_fail));
        activity.dismissProgressDialog();
    }

    @Override
    public void a(e_2 call, c0 response) {
        // Every path that does not return early ends in the generic failure toast: a false d(), an
        // unparseable body, or a missing integer "code".
        if (response.d()) {
            try {
                String body = response.g.n();
                JSONObject dataJson = new JSONObject(body);
                int code = dataJson.getInt("code");
                // Stays empty when the reply has no "phone" key, so code 1 without a phone clears
                // the field.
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
                // Runs after every recognised code, not only on success.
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
