/*
 * Positive-button handler that closes a progress dialog, detaches the listener of the shared
 * EncryptionTaskManager singleton, and takes the album preview out of edit mode.
 */
package app.album.callback;

import androidx.fragment.app.DialogFragment;

import com.qualalia.filemanager.base.App;
import com.zentenex.EncryptionPictureAlbumPreviewActivity;

import app.task.EncryptionTaskManager;
import app.dialog.ProgressDialogFragment;
import app.dialog.listener.PositiveListener;

public class ConfirmCloseListener implements PositiveListener {
	private final EncryptionPictureAlbumPreviewActivity activity;

	public ConfirmCloseListener(EncryptionPictureAlbumPreviewActivity activity) {
		this.activity = activity;
	}

	/**
	 * This handler only works with a ProgressDialogFragment; any other DialogFragment type fails
	 * the cast.
	 */
	@Override
	public void onClick(DialogFragment dialogFragment) {
		((ProgressDialogFragment)dialogFragment).dismiss();
		EncryptionTaskManager taskManager = EncryptionTaskManager.getInstance(App.context);
		// Clearing this field stops later task updates from reaching the listener that was
		// attached; the queued tasks themselves are not touched here.
		taskManager.listener = null;
		EncryptionPictureAlbumPreviewActivity.exitEditMode(this.activity, false);
	}
}
