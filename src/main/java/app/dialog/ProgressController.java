/*
 * Pairs a DialogConfig with a new ProgressDialogFragment, shows it for the config's activity, and
 * writes counts and progress into the fragment's views. The setters only change views once
 * onCreateView has filled those fields; before that, each call returns without effect.
 */
package app.dialog;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daimajia.numberprogressbar.NumberProgressBar;

public class ProgressController implements ProgressDialogFragment.ProgressCallback {
    public DialogConfig config;
    public ProgressDialogFragment dialog;


    public ProgressController(DialogConfig config) {
        this.config = config;
        dialog = new ProgressDialogFragment();
        dialog.callback = this;
    }

    public void setTotal(int total) {
        if (dialog == null || dialog.totalView == null) {
            return;
        }
        dialog.totalView.setText("" + total);
    }

    public void setFailed(int fail) {
        if (dialog == null || dialog.failView == null) {
            return;
        }
        dialog.failView.setText("" + fail);
    }

    public void setCompleted(int completed) {
        if (dialog == null || dialog.completedView == null) {
            return;
        }
        dialog.completedView.setText("" + completed);
    }

    public void setProgress(int progress) {
        // Values outside 0 to 100 are dropped rather than clamped, so setProgress(150) leaves the
        // bar at its previous value.
        if (dialog == null || dialog.progressBar == null || progress < 0 || progress > 100) {
            return;
        }
        dialog.progressBar.setProgress(progress);
    }

    public void show() {
        if (dialog != null) {
            FragmentActivity activity = config.activity;
            // Passing the activity lets the fragment fill its ad container.
            dialog.showWithActivity(activity, activity.getSupportFragmentManager(), "");
        }
    }
}
