/*
 * Runs BaseTask instances one after another. enqueue registers the queue as the task's
 * queueListener and starts the head task if nothing is running. When that task finishes, its
 * onTaskResult clears running and calls startNext. The running field is the shared flag that tells
 * enqueue whether the chain is idle.
 */
package task.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue implements BaseTask.TaskQueueListener {
	public final ArrayDeque<BaseTask> pending = new ArrayDeque<>();
	public BaseTask running = null;
	public final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
	/**
	 * Core and max size are both 1, so this pool never runs two tasks at once even though
	 * submission does not wait.
	 */
	public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, workQueue);

	public void enqueue(BaseTask task) {
		task.queueListener = this;
		pending.add(task);
		if (running == null)
			startNext();
	}

	public final void startNext() {
		// poll returns null on an empty deque, which leaves running null so the next enqueue
		// restarts the chain.
		BaseTask next = pending.poll();
		running = next;
		if (next != null)
			next.executeOnExecutor(executor);
	}
}
