/*
 * Sends the payload's JSON text to each session whose h is in targetIds and is not already hidden,
 * marks it hidden, and then lets the queue advance.
 */
package task.async;

import f.k.a.a.a.d.i_2;

import java.util.HashSet;

import org.json.JSONObject;

public class ViewHideTask extends TrackingTask {
	public ViewHideTask(TaskHost host, HashSet<String> targetIds, JSONObject payload, double minRatio) {
		super(host, targetIds, payload, minRatio);
	}

	@Override
	public Object doInBackground(Object[] params) {
		return payload.toString();
	}

	@Override
	public void onPostExecute(Object result) {
		onTaskResult((String) result);
	}

	@Override
	public void onTaskResult(String result) {
		f.k.a.a.a.e.a_2 manager = f.k.a.a.a.e.a_2.c;
		if (manager != null)
			for (i_2 session : manager.a()) {
				if (targetIds.contains(session.h)) {
					f.k.a.a.a.j.a_2 viewState = session.e;
					// The state check keeps repeated hide tasks from resending; a session is
					// updated only when minRatio is strictly greater than its e value.
					if (minRatio > viewState.e && viewState.d != f.k.a.a.a.j.a_2.a_3.AD_STATE_HIDDEN) {
						viewState.d = f.k.a.a.a.j.a_2.a_3.AD_STATE_HIDDEN;
						f.k.a.a.a.e.f_2.a.a(viewState.c(), "setNativeViewHierarchy", result);
					}
				}
			}
		// Must run last, so the queue starts the next task only after this task's updates.
		super.onTaskResult(result);
	}
}
