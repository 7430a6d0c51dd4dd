package app.task;

import android.content.Context;
import android.os.Process;

import com.luck.picture.lib.config.PictureMimeType;

import app.fileops.ProgressCallback;
import core.queue.TaskListener;
import app.fileops.VideoTask;

import app.file.utils.EncryptionFileUtils;

import java.util.concurrent.BlockingQueue;

/**
 * Consumer thread that encrypts queued media, picking the video or image routine by MIME type and
 * forwarding progress to the task's listener.
 */
public class MediaWorker extends Thread {

    public Context context;

    public String threadTag;

    public void processNext() throws InterruptedException {

        // Blocks until a task is available. An interrupt here surfaces as an exception in run.
        final VideoTask task = taskQueue.take();
        final TaskListener listener = task.listener;

        try {

            // Anything that is not recognized as video is encrypted as an image.
            if (PictureMimeType.isHasVideo(task.mimeType)) {
                EncryptionFileUtils.encryptVideo(context, task, new ProgressCallback() {
                    @Override
                    public void onResult(int step, Object obj) {
                        listener.onTaskFinished(threadTag, step, task);
                    }

                    @Override
                    public void onProgress(int step) {
                        listener.onTaskProgress(threadTag, step);

                    }
                });
            } else {
                EncryptionFileUtils.encryptImage(context, task, new ProgressCallback() {
                    @Override
                    public void onResult(int step, Object obj) {
                        listener.onTaskFinished(threadTag, step, task);
                    }

                    @Override
                    public void onProgress(int step) {
                        listener.onTaskProgress(threadTag, step);

                    }
                });
            }
        } catch (Exception e) {
            // A failed task counts as finished
            listener.onTaskProgress(threadTag, 100);
        }
    }

    /**
     * The manager sets this to true to retire the worker. The loop ends at the next exception
     * after that.
     */
    public volatile boolean retired = false;
    public final BlockingQueue<VideoTask> taskQueue;

    public MediaWorker(BlockingQueue<VideoTask> taskQueue, Context context, String threadTag) {
        this.taskQueue = taskQueue;
        this.context = context;
        this.threadTag = threadTag;
    }

    @Override
    public void run() {

        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);

        // While retired is false, every exception, including an interrupt during take, is
        // swallowed and polling continues.
        while (true) {
            try {
                processNext();
            } catch (Exception e) {
                // Stop only when the manager has retired this worker
                if (retired) {
                    this.interrupt();
                    break;
                }
            }
        }
    }
}
