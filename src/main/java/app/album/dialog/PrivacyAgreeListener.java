/*
 * Runs when the privacy dialog is accepted. It dismisses the dialog, stores true under
 * "PrivacyDialog", opens PInputActivity and finishes the current activity.
 */
package app.album.dialog;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.dialog.SmileDialogFragment;
import app.dialog.listener.PositiveListener;
import app.tools.android.core.common.util.KeyValueStore;
import com.qualalia.filemanager.base.App;
import com.zentenex.calculator.PInputActivity;

public final class PrivacyAgreeListener implements PositiveListener {
	
	/* The activity to finish. */
	public final AppCompatActivity activity;
	
	public PrivacyAgreeListener(final AppCompatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogFragment dialog) {
		final SmileDialogFragment fragment = (SmileDialogFragment) dialog;
		if (fragment != null)
			fragment.dismiss();
		
		final SharedPreferences.Editor editor = KeyValueStore.getPreferences(App.context).edit();
		editor.putBoolean("PrivacyDialog", true);
		// commit writes the flag synchronously, so the value is stored before the next screen is
		// started.
		editor.commit();
		
		// The start goes through App.context rather than the activity; FLAG_ACTIVITY_NEW_TASK lets
		// an activity start from a non-Activity context.
		App.context.startActivity(new Intent(App.context, PInputActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		try {
			activity.finish();
		} catch (final Exception ignored) {
		
		}
	}
}
