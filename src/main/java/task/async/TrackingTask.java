/*
 * Holds the state the two tracking tasks share: a set of target ids, a JSON payload and the ratio
 * they compare against each session's e value.
 */
package task.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class TrackingTask extends BaseTask {
	public final HashSet<String> targetIds;
	public final JSONObject payload;
	public final double minRatio;
	public TrackingTask(TaskHost host, HashSet<String> targetIds, JSONObject payload, double minRatio) {
		super(host);
		// Copied, so later changes to the caller's set don't alter which sessions this task
		// matches.
		this.targetIds = new HashSet<>(targetIds);
		this.payload = payload;
		this.minRatio = minRatio;
	}
}
