package app.pkg.util;

// While locked, the selection is not changed.
public final class SelectionHolder {
	public static String[] selection;
	public static final Object lock = new Object();
	public static boolean forMove;
	public volatile static boolean locked;

	/**
	 * Holds the selection for a copy. Ignored while locked.
	 */
	public static synchronized void setSelection(String[] selection) {
		synchronized (lock) {
			if (!locked) {
				forMove = false;
				SelectionHolder.selection = selection;
			}
		}
	}

	/**
	 * Same as setSelection, but flags the selection as held for a move.
	 */
	public static synchronized void setMoveSelection(String[] selection) {
		synchronized (lock) {
			if (!locked) {
				forMove = true;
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
				forMove = false;
				selection = null;
			}
		}
	}

	public static boolean isForMove() {
		synchronized (lock) {
			return forMove;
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
