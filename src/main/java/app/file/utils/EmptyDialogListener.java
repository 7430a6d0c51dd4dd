/*
 * Negative-button handler whose onClick does nothing, for dialogs that need a listener without any
 * action.
 */
package app.file.utils;

import androidx.fragment.app.DialogFragment;

import app.dialog.listener.NegativeListener;

public final class EmptyDialogListener implements NegativeListener {
    @Override
    public void onClick(DialogFragment dialog) {}
}
