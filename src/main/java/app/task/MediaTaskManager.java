package app.task;

import android.content.Context;

import androidx.annotation.NonNull;

import app.fileops.ProgressCallback;
import core.queue.TaskListener;
import app.fileops.VideoTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

public class MediaTaskManager implements TaskListener {

    public Context context;

    public static volatile MediaTaskManager instance;

    public int maxWorkers = 2;
    public final PriorityBlockingQueue<VideoTask> taskQueue = new PriorityBlockingQueue<>();

    /**
     * Sized from maxWorkers, which must be initialized above this line. Changing maxWorkers later
     * does not resize the array.
     */
    public final MediaWorker[] workers = new MediaWorker[maxWorkers];

    public int queuedCount = 0;
    public int finishedCount = 0;

    @Override
    public void onTaskProgress(String threadTag, int step) {
        // A step of 100 or more counts the task as done. Workers also report failures this way.
        if (step >= 100) {
            finishedCount++;
        }
        if (listener != null) {
            listener.onProgress(step);
        }
    }

    public ProgressCallback listener;
    public List<VideoTask> finishedTasks = new ArrayList<>();

    @Override
    public void onTaskFinished(String threadTag, int step, Object object) {

        VideoTask task = (VideoTask) object;
        finishedCount++;

        finishedTasks.add(task);
        if (listener != null) {
            listener.onProgress(100);
        }
    }

    public MediaTaskManager(Context context) {
        this.context = context;
    }

    public void enqueue(VideoTask task) {
        // Start a new batch once every queued task has finished
        synchronized (MediaTaskManager.class) {
            // Once every queued task is done, counters and the finished list reset so a new batch
            // starts. E.g. with 2 queued and 2 finished, both counts return to 0 before the third
            // task is added.
            if (finishedCount >= queuedCount) {
                queuedCount = 0;
                finishedCount = 0;
                finishedTasks = new ArrayList<>();

            }
        }
        // The manager is the listener for every task, so counting happens in one place.
        task.listener = this;
        // Counted before a worker can take it, so a quick task never finishes an uncounted batch.
        queuedCount++;
        this.taskQueue.add(task);
    }

    public void startWorkers() {
        // Retire any previous workers before starting new ones
        for (MediaWorker each : workers) {
            if (each != null) {
                // Setting retired to true makes the old worker stop, and interrupt wakes it
                // from take.
                each.retired = true;
                each.interrupt();
            }
        }

        for (int i = 0; i < workers.length; i++) {
            MediaWorker worker = new MediaWorker(this.taskQueue, context, "T_" + i);
            workers[i] = worker;
            worker.start();
        }
    }

    public static MediaTaskManager getInstance(@NonNull Context context) {
        // Double-checked locking on a volatile field. Workers start once, at creation, and the
        // context of later calls is ignored.
        if (instance == null) {
            synchronized (MediaTaskManager.class) {
                if (instance == null) {
                    instance = new MediaTaskManager(context);
                    instance.startWorkers();
                }
            }
        }
        return instance;
    }
}
