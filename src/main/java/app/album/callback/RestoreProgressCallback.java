/*
 * Progress callback for restore tasks run by the EncryptionTaskManager singleton. Each onProgress
 * call reads the manager's queued count, finished count and finished-task list on the calling
 * thread, then posts a UI update of the progress dialog. Once every queued task is finished and
 * progress is 100, it dismisses the dialog, leaves edit mode, refreshes the album and toasts the
 * counts. onResult does nothing.
 */
package app.album.callback;

import androidx.fragment.app.DialogFragment;

import com.qualalia.filemanager.base.App;
import com.zentenex.EncryptionPictureAlbumPreviewActivity;
import com.zentenex.album.R;

import app.task.EncryptionTaskManager;
import app.fileops.ProgressCallback;
import app.dialog.ProgressController;
import es.dmoral.toasty.Toasty;

import java.util.List;

public class RestoreProgressCallback implements ProgressCallback {
	private final EncryptionPictureAlbumPreviewActivity activity;
	private final ProgressController progressController;

	public RestoreProgressCallback(EncryptionPictureAlbumPreviewActivity activity, ProgressController progressController) {
		this.activity = activity;
		this.progressController = progressController;
	}

	@Override
	public void onProgress(final int progress) {
		final EncryptionTaskManager taskManager = EncryptionTaskManager.getInstance(App.context);
		// The counts are captured before posting, so the UI shows the values from this call; the
		// list is the same object, and its size is read later on the UI thread.
		final int queued = taskManager.queuedCount;
		final int finished = taskManager.finishedCount;
		final List list = taskManager.finishedTasks;
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Each entry in finishedTasks counts as a failure and the rest of
					// finishedCount as completed: 10 finished with 2 listed gives completed 8 and
					// failed 2.
					int failed = list != null ? list.size() : 0;
					int completed = finished - failed;
					progressController.setProgress(progress);
					progressController.setCompleted(completed);
					progressController.setTotal(queued);
					progressController.setFailed(failed);
					// Both checks must hold: 5 queued and 5 finished at progress 90 still waits
					// for a later call at 100.
					if (queued == finished && progress == 100) {
						DialogFragment dialog = progressController.dialog;
						if (dialog != null) {
							dialog.dismiss();
						}

						EncryptionPictureAlbumPreviewActivity.exitEditMode(activity, false);
						EncryptionPictureAlbumPreviewActivity.refreshCurrentAlbum(activity);
						String tips = activity.getString(R.string.dec_tips, completed, failed);
						Toasty.normal(App.context, tips).show();
					}

				} catch (Exception ignored) {
				}
			}
		});
	}

	@Override
	public void onResult(int progress, Object object) {
	}
}
