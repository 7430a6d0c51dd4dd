/*
 * Stores the payload on the host and sends its JSON text to matching sessions, marking them
 * visible. This is skipped when b_2.b returns true for the new payload and the one stored before.
 */
package task.async;

import android.text.TextUtils;

import f.k.a.a.a.d.i_2;
import f.k.a.a.a.k.e_2;

import java.util.HashSet;

import org.json.JSONObject;

public class ViewShowTask extends TrackingTask {
	public ViewShowTask(TaskHost host, HashSet<String> targetIds, JSONObject payload, double minRatio) {
		super(host, targetIds, payload, minRatio);
	}

	@Override
	public Object doInBackground(Object[] params) {
		// Returning null here makes onTaskResult skip the session update, but the queue still
		// advances.
		if (f.k.a.a.a.h.b_2.b(payload, ((e_2) host).a))
			return null;

		((e_2) host).a = payload;
		return payload.toString();
	}

	@Override
	public void onPostExecute(Object result) {
		onTaskResult((String) result);
	}

	@Override
	public void onTaskResult(String result) {
		if (!TextUtils.isEmpty(result)) {
			f.k.a.a.a.e.a_2 manager = f.k.a.a.a.e.a_2.c;
			if (manager != null)
				for (i_2 session : manager.a()) {
					if (targetIds.contains(session.h)) {
						f.k.a.a.a.j.a_2 viewState = session.e;
						// Unlike the hide task, this does not check the current state, so already
						// visible sessions are sent the text again.
						if (minRatio > viewState.e) {
							viewState.d = f.k.a.a.a.j.a_2.a_3.AD_STATE_VISIBLE;
							f.k.a.a.a.e.f_2.a.a(viewState.c(), "setNativeViewHierarchy", result);
						}
					}
				}
		}
		super.onTaskResult(result);
	}
}
