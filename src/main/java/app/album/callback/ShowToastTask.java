package app.album.callback;

import android.widget.Toast;

import com.zentenex.RetrievePasswordSmsActivity;

import es.dmoral.toasty.Toasty;

/**
 * Runnable for the UI thread that calls dismiss() on the activity's progress dialog, if one exists, then
 * shows a toast with the message.
 */
public class ShowToastTask implements Runnable {
    public final RetrievePasswordSmsActivity activity;
    public final String message;

    @Override
    public void run() {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        Toast toast = Toasty.normal(activity.getApplicationContext(), message);
        toast.show();
    }

    public ShowToastTask(RetrievePasswordSmsActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
