package app.dialog.listener;

import androidx.fragment.app.DialogFragment;

public interface PositiveListener {
    void onClick(DialogFragment dialog);
}
