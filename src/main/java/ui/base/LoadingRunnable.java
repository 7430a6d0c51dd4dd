/*
 * Creates a loading dialog showing the reset message and shows it. The dialog is stored on the
 * activity's loadingDialog field, replacing any earlier one, and dismissLoading closes it through
 * that field.
 */
package ui.base;

import com.zentenex.album.R;

import app.dialog.LoadingDialog;

public class LoadingRunnable implements Runnable {
	public final BaseThemedActivity activity;

	public LoadingRunnable(BaseThemedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadingDialog = new LoadingDialog(activity);
		activity.loadingDialog.setMessage(activity.getString(R.string.reset_loading));
		activity.loadingDialog.show();
	}
}
