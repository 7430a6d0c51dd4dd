/*
 * Handles the cancel button of the create-album dialog. It hides the soft keyboard for the
 * dialog's view, dismisses the dialog, and then reports onCancel to the CreateCallback.
 */
package app.album.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.album.callback.CreateCallback;
import app.dialog.SmileDialogFragment;
import app.dialog.listener.NegativeListener;
import app.tools.android.core.common.util.KeyValueStore;

import java.util.ArrayList;
import java.util.List;

public class CreateAlbumNegativeListener implements NegativeListener {
	public final AppCompatActivity activity;
	public final CreateCallback callback;
	
	public CreateAlbumNegativeListener(final CreateAlbumDialog holder, final AppCompatActivity activity, final CreateCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}
	
	@Override
	public void onClick(final DialogFragment dialog) {
		SmileDialogFragment easeDialogFragment = (SmileDialogFragment) dialog;
		
		// A null dialog casts to null, so getView throws here. The exception is swallowed, and the
		// null check below skips dismiss.
		try {
			List<View> list = new ArrayList<>();
			list.add(easeDialogFragment.getView());
			KeyValueStore.hideSoftInput(activity, list);
		} catch (final Exception ignored) {
		
		}
		
		if (dialog != null)
			dialog.dismiss();
		
		// onCancel runs whether or not a dialog was passed.
		if (callback != null)
			callback.onCancel();
	}
}
