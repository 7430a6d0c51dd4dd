package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.zentenex.album.R;

/**
 * A modal dialog with a spinner and a message.
 */
public class LoadingDialog {
    public Dialog dialog;
    public TextView message;

    public LoadingDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.loading_dialog_view);
        dialog.setCancelable(false);
        message = dialog.findViewById(R.id.loading_message);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
