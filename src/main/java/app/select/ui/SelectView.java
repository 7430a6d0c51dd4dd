package app.select.ui;

import android.app.DialogFragment;
import android.content.Intent;

import java.io.File;

/**
 * Screen operations driven by SelectPresenter in response to bus events.
 */
public interface SelectView {
    void hideProgress();
    void refresh();
    void showEmptyState();
    void showChoices(String title, String[] choices);
    void updateCount(int count);
    void showMessage(String message);
    void startTask(String tag);
    void showSelection(String[] selection);
    void clearItems();
    void showDialog(DialogFragment dialog);
    void startActivity(Intent intent);
    void copyFile(File dst, File src);
}
