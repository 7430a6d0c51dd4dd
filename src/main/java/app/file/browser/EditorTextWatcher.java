package app.file.browser;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentenex.texteditor.Editor;

/**
 * Marks the editor modified and debounces its update runnable while text is edited.
 */
public class EditorTextWatcher implements TextWatcher {
	
	/* The parent editor. */
	public final Editor editor;
	
	/**
	 * Constructor.
	 * 
	 * @param editor - The parent editor.
	 */
	public EditorTextWatcher(final Editor editor) {
		this.editor = editor;
	}
	
	@Override
	public void afterTextChanged(final Editable e) {
		/* Mark the text as modified and refresh the menu. */ {
			// Only the first edit flips the flag, so the options menu is rebuilt once rather than
			// on every keystroke.
			if (!editor.modified) {
				editor.modified = true;
				editor.invalidateOptionsMenu();
			}
		}
		
		/* Reschedule the pending update. */
		if (editor.updateRunnable != null) {
			// Removing before posting keeps at most one pending run, so a burst of edits triggers
			// one update 128 ms after the last.
			editor.handler.removeCallbacks(editor.updateRunnable);
			editor.handler.postDelayed(editor.updateRunnable, 128L);
		}
	}
	
	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		/* Restore the search query after the text changes. */
		if (editor.searchItem != null && editor.searchItem.isActionViewExpanded()) {
			// The query is captured before the change and re-applied 128 ms later, only if search
			// is still expanded.
			final CharSequence query = editor.searchView.getQuery();
			editor.handler.postDelayed(() -> {
				if (editor.searchItem != null && editor.searchItem.isActionViewExpanded() && query != null)
					editor.searchView.setQuery(query, false);
			}, 128L);
		}
	}
	
	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		/* ignored */
	}
}
