package app.task;

import android.content.Context;
import android.os.Process;

import com.zentenex.bean.model.EncryptionFile;

import app.fileops.ProgressCallback;
import app.fileops.Task;
import core.queue.TaskListener;

import app.file.utils.EncryptionFileUtils;

import java.util.concurrent.BlockingQueue;

/**
 * Consumer thread that takes tasks one at a time from the shared queue and restores encrypted
 * files, forwarding progress to each task's listener.
 */
public class EncryptionWorker extends Thread {

    public Context context;

    public String threadTag;

    public void processNext() throws InterruptedException {

        // Blocks until a task is available. An interrupt here surfaces as an exception in run.
        final Task<EncryptionFile> task = taskQueue.take();
        final TaskListener listener = task.listener;

        try {

            EncryptionFile file = task.data;
            // Files of type 2 go through the legacy restore path.
            if (file.getType() == 2) {
                EncryptionFileUtils.restoreEncryptedFileLegacy(context, task, new ProgressCallback() {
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
                EncryptionFileUtils.restoreEncryptedFile(context, task, new ProgressCallback() {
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
    public final BlockingQueue<Task<EncryptionFile>> taskQueue;

    public EncryptionWorker(BlockingQueue<Task<EncryptionFile>> taskQueue, Context context, String threadTag) {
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
