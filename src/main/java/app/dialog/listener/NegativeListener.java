package app.dialog.listener;

import androidx.fragment.app.DialogFragment;

public interface NegativeListener {
    void onClick(DialogFragment dialog);
}
