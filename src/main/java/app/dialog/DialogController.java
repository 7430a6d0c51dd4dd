/*
 * Pairs a DialogConfig with a new SmileDialogFragment and shows it on the config's activity, which
 * must be set before show. The fragment reaches the config through its callback field, and for the
 * edit type the soft keyboard is toggled shortly after showing.
 */
package app.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import com.vellato.smiledialog.enums.SmileDialogType;

public class DialogController implements SmileDialogFragment.DialogCallback{
    public SmileDialogFragment dialog;
    public DialogConfig config;

    public DialogController(DialogConfig config) {
        this.config = config;
        dialog = new SmileDialogFragment();
        dialog.callback = this;
    }

    public void show(){
        if (dialog != null) {
            dialog.show(config.activity.getSupportFragmentManager(), "");
        }
        if (config.type == SmileDialogType.EDIT) {
            // The Handler binds to the calling thread, so show must run on a thread with a Looper.
            // The 100 ms delay lets the queued fragment transaction add the input field first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) DialogController.this.config.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 100L);
        }
    }
}
