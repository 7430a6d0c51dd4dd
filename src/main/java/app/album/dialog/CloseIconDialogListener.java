/*
 * Closes the success dialog shown after an icon is chosen, then finishes the SelectIconActivity
 * that holds it, so one tap leaves the picker.
 */
package app.album.dialog;

import android.view.View;

import com.zentenex.ui.SelectIconActivity;

public class CloseIconDialogListener implements View.OnClickListener {
	public final SelectIconActivity activity;
	
	public CloseIconDialogListener(final SelectIconActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		// The dialog is dismissed only while it is still showing.
		if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
			activity.alertDialog.dismiss();
		}
		activity.finish();
	}
}
