/*
 * Positive-button handler that only dismisses the dialog it is given and changes no other state.
 */
package app.file.utils;

import androidx.fragment.app.DialogFragment;

import app.dialog.listener.PositiveListener;

public final class DismissDialogListener implements PositiveListener {
    @Override
    public void onClick(DialogFragment dialog) {
        dialog.dismiss();
    }
}
