package task.async;

import android.os.AsyncTask;

public abstract class BaseTask extends AsyncTask {
	public final TaskHost host;
	public BaseTask(TaskHost host) {
		this.host = host;
	}

	public abstract static interface TaskQueueListener {
	}
	public TaskQueueListener queueListener;

	@Override
	public void onPostExecute(Object result) {
		// The cast assumes doInBackground returns a String or null.
		onTaskResult((String) result);
	}
	/**
	 * Runs on the UI thread; when queued, it frees the running slot and starts the next pending
	 * task.
	 */
	public void onTaskResult(String result) {
		if (queueListener != null) {
			// hand control back to the queue so the next task can start
			TaskQueue queue = (TaskQueue) queueListener;
			queue.running = null;
			queue.startNext();
		}
	}

	public static interface TaskHost {
	}
}
