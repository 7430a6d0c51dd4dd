package app.album.dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.dialog.SmileDialogFragment;
import app.dialog.listener.NegativeListener;

/**
 * Negative-button handler that dismisses the SmileDialogFragment and then finishes the given
 * activity, so declining closes the screen as well as the dialog. Each step is skipped when its
 * object is null.
 */
public final class FinishActivityListener implements NegativeListener {
	
	public final AppCompatActivity activity;
	
	public FinishActivityListener(final AppCompatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogFragment dialog) {
		final SmileDialogFragment fragment = (SmileDialogFragment) dialog;
		if (fragment != null)
			fragment.dismiss();
		if (activity != null)
			activity.finish();
	}
}
