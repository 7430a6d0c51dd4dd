package app.media;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qualalia.filemanager.base.App;
import com.zentenex.album.R;

import java.util.List;

import app.dialog.DialogConfig;
import app.dialog.ProgressController;
import app.file.utils.FinishListener;
import app.fileops.ProgressCallback;
import app.fileops.VideoTask;
import app.task.MediaTaskManager;

/**
 * Imports picked media into an album: one job each on the media queue, a progress dialog while
 * they run, and the listener told at the end.
 */
public class MediaImporter {

    public static void save(List<LocalMedia> result, long albumId, final Activity activity, final FinishListener listener) {
        final int total = result.size();
        DialogConfig config = new DialogConfig();
        config.activity = (AppCompatActivity) activity;
        config.title = activity.getText(R.string.import_progress);
        config.cancelable = false;
        config.canceledOnTouchOutside = false;
        final ProgressController progress = new ProgressController(config);
        progress.show();

        final MediaTaskManager manager = MediaTaskManager.getInstance(App.context);
        manager.listener = new ProgressCallback() {
            @Override
            public void onProgress(final int step) {
                final int queued = manager.queuedCount;
                final int finished = manager.finishedCount;
                final int failed = manager.finishedTasks.size();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.setProgress(step);
                        progress.setTotal(queued);
                        progress.setCompleted(finished - failed);
                        progress.setFailed(failed);
                        if (queued >= total && finished >= queued && step == 100 && progress.dialog.isAdded()) {
                            progress.dialog.dismissAllowingStateLoss();
                            if (failed == 0) {
                                listener.onSuccess();
                            } else {
                                listener.onFailure();
                            }
                        }
                    }
                });
            }

            @Override
            public void onResult(int code, Object obj) {
            }
        };
        for (LocalMedia media : result) {
            VideoTask task = new VideoTask();
            task.path = media.getRealPath() != null ? media.getRealPath() : media.getPath();
            task.albumId = albumId;
            task.mimeType = media.getMimeType();
            task.type = PictureMimeType.isHasVideo(task.mimeType) ? 2 : 1;
            manager.enqueue(task);
        }
    }
}
