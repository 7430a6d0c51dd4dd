package app.file.browser;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zentenex.texteditor.Editor;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	/* The parent editor. */
	public final Editor editor;
	
	/* The current keyboard visibility status. */
	public boolean keyboardVisible;
	
	/**
	 * Constructor.
	 * 
	 * @param editor - The parent editor.
	 */
	public KeyboardVisibilityListener(final Editor editor) {
		keyboardVisible = false;
		this.editor = editor;
	}
	
	@Override
	public void onGlobalLayout() {
		/* Nothing to reschedule without an update runnable. */
		if (editor.updateRunnable == null)
			return;
		
		/* Reschedule the update once the keyboard is no longer visible. */
		final View rootView = editor.editText.getRootView();
		final int rootViewHeight = rootView.getHeight();
		final int editTextHeight = editor.editText.getHeight();
		
		// This is the share of root height the edit text does not cover. For example, root 2000
		// and edit 1400 give 0.3, which counts as keyboard shown.
		final double ratio = (double) (rootViewHeight - editTextHeight) / rootViewHeight;
		final boolean visible = ratio > 0.25;
		// Acts only on transitions. The update is rescheduled when the keyboard hides, never while
		// it shows.
		if (visible != keyboardVisible) {
			if (!visible) {
				editor.handler.removeCallbacks(editor.updateRunnable);
				editor.handler.postDelayed(editor.updateRunnable, 128L);
			}
			keyboardVisible = visible;
		}
	}
}
