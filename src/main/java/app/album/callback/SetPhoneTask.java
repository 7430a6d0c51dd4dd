/*
 * Runnable posted to the UI thread that writes the fetched phone number into the activity's mPhone
 * field. Any exception, such as mPhone being null, is swallowed.
 */
package app.album.callback;

import com.zentenex.RetrievePasswordSmsActivity;

public class SetPhoneTask implements Runnable {
    public final RetrievePasswordSmsActivity activity;
    public final String phone;
    public SetPhoneTask(RetrievePasswordSmsActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void run() {
        try {
            activity.mPhone.setText(phone);
        } catch (Exception e) {
        }
    }
}
