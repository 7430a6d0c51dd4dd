/*
 * Runnable that leaves the password-retrieval screen for PInputActivity in change-password mode.
 * It dismisses any progress dialog, starts the activity with two flag extras, finishes the current
 * screen and sets its exit animation.
 */
package app.album.callback;

import android.content.Intent;

import com.zentenex.RetrievePasswordSmsActivity;
import com.zentenex.album.R;
import com.zentenex.calculator.PInputActivity;

public class ChangePasswordTask implements Runnable {
    public final RetrievePasswordSmsActivity activity;

    @Override
    public void run() {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        Intent intent = new Intent(activity.getApplicationContext(),
                PInputActivity.class);
        intent.putExtra("change_password", "change_password");
        intent.putExtra("not_check_old_password", "not_check_old_password");
        activity.startActivity(intent);
        activity.finish();
        // Called after finish(), this sets no enter animation and picture_anim_exit for the
        // closing screen.
        activity.overridePendingTransition(0,
                R.anim.picture_anim_exit);
    }

    public ChangePasswordTask(RetrievePasswordSmsActivity activity) {
        this.activity = activity;
    }
}
