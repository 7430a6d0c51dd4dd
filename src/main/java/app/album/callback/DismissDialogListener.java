package app.album.callback;

import androidx.fragment.app.DialogFragment;

import com.zentenex.EncryptionPictureAlbumPreviewActivity;

import app.dialog.ProgressDialogFragment;
import app.dialog.listener.PositiveListener;

/**
 * Only dismisses the dialog; DeleteFilesTask stops on activity.stopDeleting, not when this dialog
 * closes.
 */
public class DismissDialogListener implements PositiveListener {
	private final EncryptionPictureAlbumPreviewActivity activity;

	public DismissDialogListener(EncryptionPictureAlbumPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogFragment dialogFragment) {
		((ProgressDialogFragment)dialogFragment).dismiss();
	}
}
