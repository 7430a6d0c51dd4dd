/*
 * Demo screen that drives two looping progress bars: one in the layout and one inside a dialog
 * built from a DialogConfig and shown through a ProgressController. A Timer started in onCreate
 * waits 1 s, then every 100 ms posts a one-step increment for the dialog's bar to the main thread.
 * onDestroy cancels that Timer. Each bar gets a listener that sets it back to 0 once progress
 * equals max, so both bars loop instead of stopping. A VideoTask is also queued on the
 * MediaTaskManager instance at the end of onCreate.
 */
package com.zentenex;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.task.MediaTaskManager;
import app.dialog.DialogConfig;
import app.dialog.ProgressController;
import app.dialog.ProgressDialogFragment;
import app.dialog.listener.NegativeListener;
import app.dialog.listener.PositiveListener;
import app.fileops.VideoTask;
import ui.base.BaseThemedActivity;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.vellato.smiledialog.enums.SmileDialogType;
import com.zentenex.album.R;

import java.util.Timer;
import java.util.TimerTask;

public class ProgressTest extends BaseThemedActivity implements OnProgressBarListener {

    /**
     * Bar from the activity layout; this activity is registered as its listener in onCreate.
     */
    public NumberProgressBar progressBar;

    /**
     * Kept as a field so onDestroy can cancel it; it is created in onCreate.
     */
    public Timer timer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressBar = findViewById(R.id.numberbar1);
        // This activity's onProgressChange sets the bar back to 0 when progress equals max, so
        // the bar loops instead of stopping when full.
        progressBar.setOnProgressBarListener(this);

        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.activity = this;
        dialogConfig.type = SmileDialogType.EDIT;
        dialogConfig.hideIcon = true;
        dialogConfig.title = getText(cn.jzvd.R.string.app_name);
        dialogConfig.content = dialogConfig.activity.getText(R.string.create_album);
        dialogConfig.titleColor = ContextCompat.getColorStateList(dialogConfig.activity,R.color.selectable_item_background_general_light_accent);

        dialogConfig.canceledOnTouchOutside = false;
        dialogConfig.cancelable = false;
        dialogConfig.positiveText = dialogConfig.activity.getText(R.string.create);
        dialogConfig.negativeText = dialogConfig.activity.getText(R.string.cancel);

        // Both buttons only dismiss the dialog; the timer keeps running until onDestroy.
        dialogConfig.positiveListener = new PositiveListener() {
            @Override
            public void onClick(final DialogFragment dialog) {
                dialog.dismiss();
            }
        };

        dialogConfig.negativeListener = new NegativeListener() {
            @Override
            public void onClick(final DialogFragment dialog) {
                dialog.dismiss();
            }
        };

        // Final because the anonymous listener and timer task below capture it; they read
        // controller.dialog at call time, not at capture time.
        final ProgressController controller = new ProgressController(dialogConfig);
        controller.show();
        // Same wrap-around rule as this activity's onProgressChange, applied to the dialog through
        // controller.setProgress.
        OnProgressBarListener listener = new OnProgressBarListener() {
            @Override
            public void onProgressChange(int progress, int max) {
                if (progress == max) {
                    controller.setProgress(0);
                }
            }
        };

        // controller.dialog is read right after show(); if it is still null here, the listener is
        // never attached.
        ProgressDialogFragment progressDialog = controller.dialog;
        if (progressDialog != null) {
            progressDialog.progressListener = listener;
        }

        // TimerTask.run executes on the Timer's own background thread, so the view change is
        // posted through runOnUiThread. With a 1000 ms delay and 100 ms period there are about ten
        // steps per second, so a bar with max 100 would wrap roughly every 10 seconds.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // advance the dialog's progress bar by one step and notify its listener
                        ProgressDialogFragment shownDialog = controller.dialog;
                        // Both null checks are needed because a tick can arrive before the dialog
                        // or its bar exists, or after it is gone.
                        if (shownDialog != null) {
                            NumberProgressBar bar = shownDialog.progressBar;
                            if (bar != null) {
                                bar.incrementProgressBy(1);
                            }
                        }
                    }
                });
            }
        }, 1000, 100);

        // Queued independently of the dialog and timer; nothing in this class looks at its result.
        MediaTaskManager.getInstance(this).enqueue(new VideoTask());
    }

    @Override
    public void onDestroy() {
        // Stops further ticks; without it the Timer thread would keep posting increments after the
        // activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onProgressChange(int progress, int max) {
        if (progress == max) {
            progressBar.setProgress(0);
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource for this screen; it has to contain numberbar1 for the lookup in
        // onCreate.
        return R.layout.progress_test;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public boolean useStatusBarPadding() {
        return false;
    }

    @Override
    public boolean isStatusBarTranslucent() {
        return false;
    }
}
