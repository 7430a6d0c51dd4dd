/*
 * Positive-button handler for a dialog shown over the album preview: it dismisses that dialog and
 * then takes the activity out of edit mode with false.
 */
package app.album.callback;

import androidx.fragment.app.DialogFragment;

import com.zentenex.EncryptionPictureAlbumPreviewActivity;

import app.dialog.SmileDialogFragment;
import app.dialog.listener.PositiveListener;

public class CancelDialogListener implements PositiveListener {
	private final EncryptionPictureAlbumPreviewActivity activity;

	public CancelDialogListener(EncryptionPictureAlbumPreviewActivity activity) {
		this.activity = activity;
	}

	/**
	 * This handler only works with a SmileDialogFragment; any other DialogFragment type fails the
	 * cast with ClassCastException.
	 */
	@Override
	public void onClick(DialogFragment dialogFragment) {
		((SmileDialogFragment)dialogFragment).dismiss();
		EncryptionPictureAlbumPreviewActivity.exitEditMode(this.activity, false);
	}
}
