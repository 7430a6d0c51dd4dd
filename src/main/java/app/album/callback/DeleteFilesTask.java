/*
 * Deletes a list of encrypted files on a worker thread, removing the main, thumbnail and preview
 * files from disk and then calling delete on each EncryptionFile entry. After each file it posts a
 * progress update through the shared ProgressController. After the loop it dismisses the dialog,
 * toasts the deleted and failed counts, and reloads the selected album. The activity's
 * stopDeleting flag is checked before each file, so raising it stops the run between files.
 */
package app.album.callback;

import androidx.fragment.app.DialogFragment;

import com.zentenex.EncryptionPictureAlbumPreviewActivity;
import com.luck.picture.lib.config.EncryptionConfig;
import com.zentenex.album.R;
import com.zentenex.bean.model.EncryptionFile;

import app.dialog.ProgressController;
import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Runs off the UI thread. deletedCount counts deleted files and deleteFailedCount counts files
 * whose removal threw.
 */
public class DeleteFilesTask implements Runnable {
	private final EncryptionPictureAlbumPreviewActivity activity;
	private final List files;
	private final ProgressController progressController;

	public DeleteFilesTask(EncryptionPictureAlbumPreviewActivity activity, List files, ProgressController progressController) {
		this.activity = activity;
		this.files = files;
		this.progressController = progressController;
	}

	@Override
	public void run() {
		Iterator iterator = this.files.iterator();

		while (iterator.hasNext()) {
			EncryptionFile file = (EncryptionFile) iterator.next();
			// the activity raises this flag to stop deleting
			if (this.activity.stopDeleting) break;

			try {
				File mainFile = new File(file.getFullFilepath(this.activity));
				File thumbFile = new File(file.getFullThumbImagePath(this.activity));
				File previewFile = new File(file.getFullPreviewImagePath(this.activity));
				// Each disk file is removed only if it exists, so a missing thumbnail or preview
				// is not a failure; only an exception reaches the failure branch.
				if (mainFile.exists()) {
					mainFile.delete();
				}

				if (thumbFile.exists()) {
					thumbFile.delete();
				}

				if (previewFile.exists()) {
					previewFile.delete();
				}

				// Any exception from the path lookups, the disk deletes or this call skips the
				// increment below and is counted in deleteFailedCount instead.
				file.delete();
				this.activity.deletedCount = this.activity.deletedCount + 1;
			} catch (Exception ignored) {
				this.activity.deleteFailedCount = this.activity.deleteFailedCount + 1;
			}

			this.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					progressController.setTotal(files.size());
					progressController.setCompleted(activity.deletedCount);
					progressController.setFailed(activity.deleteFailedCount);
					// Percent of files handled, in int math: 3 deleted and 1 failed out of 8 gives
					// 4*100/8 = 50. The list can't be empty here, because this runs inside the
					// loop body.
					progressController.setProgress((activity.deletedCount + activity.deleteFailedCount) * 100 / files.size());
				}
			});
		}

		// Runs whether the loop handled every file or stopDeleting ended it early; with an empty
		// list it comes straight here and both counts are zero.
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DialogFragment dialog = progressController.dialog;
				if (dialog != null) {
					dialog.dismiss();
				}
				Toasty.normal(activity, activity.getString(R.string.delete_tips, activity.deletedCount, activity.deleteFailedCount)).show();
				activity.loadAlbumFiles(EncryptionConfig.selectAlbumId, true);
			}
		});
	}
}
