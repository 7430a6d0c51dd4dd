/*
 * Negative-button handler for a progress dialog: it casts the dialog to ProgressDialogFragment,
 * dismisses it, clears the listener field of the MediaTaskManager instance and clears the
 * activity's KeyValueStore. Passing any other DialogFragment type fails the cast with
 * ClassCastException.
 */
package app.file.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.qualalia.filemanager.base.App;

import app.dialog.ProgressDialogFragment;
import app.dialog.listener.NegativeListener;
import app.task.MediaTaskManager;

import app.tools.android.core.common.util.KeyValueStore;

public final class DialogActivityListener implements NegativeListener {

    public final AppCompatActivity activity;

    public DialogActivityListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogFragment dialog) {
        ProgressDialogFragment progressDialog = (ProgressDialogFragment) dialog;
        progressDialog.dismiss();
        MediaTaskManager.getInstance(App.instance).listener = null;
        KeyValueStore.clear(activity);
    }
}
