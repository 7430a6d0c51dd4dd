/*
 * Clears the host's field a in the background, casting the host to e_2.
 */
package task.async;

import f.k.a.a.a.k.e_2;

public class ResetTask extends BaseTask {
	public ResetTask(TaskHost host) {
		super(host);
	}

	@Override
	public Object doInBackground(Object[] params) {
		((e_2) host).a = null;
		return null;
	}
}
