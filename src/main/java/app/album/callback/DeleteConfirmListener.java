/*
 * Negative-button handler of a delete confirmation. It closes the confirmation, leaves edit mode,
 * resets the activity's stop flag and counters, shows a progress dialog, and starts
 * DeleteFilesTask on a new thread with the same files and progress controller. The activity fields
 * reset here are the state that the task updates and reads while it runs, so they must be set
 * before the thread starts.
 */
package app.album.callback;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.zentenex.EncryptionPictureAlbumPreviewActivity;
import com.vellato.smiledialog.enums.SmileDialogType;
import com.zentenex.album.R;

import app.dialog.DialogConfig;
import app.dialog.ProgressController;
import app.dialog.SmileDialogFragment;
import app.dialog.listener.NegativeListener;

import java.util.List;

public class DeleteConfirmListener implements NegativeListener {
	private final EncryptionPictureAlbumPreviewActivity activity;
	/**
	 * Raw list; DeleteFilesTask casts each element to EncryptionFile.
	 */
	private final List files;

	public DeleteConfirmListener(EncryptionPictureAlbumPreviewActivity activity, List files) {
		this.activity = activity;
		this.files = files;
	}

	@Override
	public void onClick(DialogFragment dialogFragment) {
		((SmileDialogFragment)dialogFragment).dismiss();
		EncryptionPictureAlbumPreviewActivity.exitEditMode(activity, false);
		// DeleteFilesTask stops when stopDeleting is true, so it must be false or deletion ends at
		// the first file.
		activity.stopDeleting = false;
		// During the task, deletedCount and deleteFailedCount count deleted and failed files; both
		// start at zero.
		activity.deletedCount = 0;
		activity.deleteFailedCount = 0;
		// The progress dialog can't be closed by touching outside it or by Back, so its single
		// button, labelled cancel and wired to DismissDialogListener, is the only way to close it.
		DialogConfig config = new DialogConfig();
		config.activity = activity;
		config.type = SmileDialogType.EDIT;
		config.hideIcon = true;
		config.title = activity.getText(R.string.deleting);
		config.content = activity.getText(R.string.deleting);
		config.titleColor = ContextCompat.getColorStateList(activity, R.color.selectable_item_background_general_light_accent);
		config.canceledOnTouchOutside = false;
		config.cancelable = false;
		config.positiveText = activity.getText(R.string.cancel);
		config.positiveListener = new DismissDialogListener(activity);
		ProgressController progressController = new ProgressController(config);
		progressController.show();
		// The listener returns at once; the task reports progress and the final result through
		// runOnUiThread.
		Thread thread = new Thread(new DeleteFilesTask(activity, files, progressController));
		thread.start();
	}
}
