package app.pkg.util;

// While locked, the selection is not changed.
public final class SelectionHolder {
	public static String[] selection;
	public static final Object lock = new Object();
	public static boolean userSelected;
	public volatile static boolean locked;

	/**
	 * Marks the selection as not chosen by the user. Ignored while locked.
	 */
	public static synchronized void setSelection(String[] selection) {
		synchronized (lock) {
			if (!locked) {
				userSelected = false;
				SelectionHolder.selection = selection;
			}
		}
	}

	/**
	 * Same as setSelection, but flags the selection as user chosen.
	 */
	public static synchronized void setUserSelection(String[] selection) {
		synchronized (lock) {
			if (!locked) {
				userSelected = true;
				SelectionHolder.selection = selection;
			}
		}
	}

	public static String[] getSelection() {
		synchronized (lock) {
			return selection;
		}
	}

	public static boolean isSelectionEmpty() {
		synchronized (lock) {
			// Only null counts as empty; a zero-length array does not.
			return selection == null;
		}
	}

	/**
	 * Ignored while locked, like the setters.
	 */
	public static void resetSelection() {
		synchronized (lock) {
			if (!locked) {
				userSelected = false;
				selection = null;
			}
		}
	}

	public static boolean isUserSelected() {
		synchronized (lock) {
			return userSelected;
		}
	}

	/**
	 * Readers are not blocked while locked; only changes are refused.
	 */
	public static void lock() {
		synchronized (lock) {
			locked = true;
		}
	}

	public static void unlock() {
		synchronized (lock) {
			locked = false;
		}
	}
}
