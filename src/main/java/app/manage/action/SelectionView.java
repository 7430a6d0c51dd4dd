/*
 * Callbacks SelectionPresenter uses to drive the screen: the action mode and its title, dialogs,
 * the folder picker, share intents, and background zip, unzip and paste jobs.
 */
package app.manage.action;

import android.app.DialogFragment;
import android.content.Intent;

import java.io.File;

public interface SelectionView {

    void startActionMode();

    void setActionTitle(String title);

    void finishMode();

    void runUnzip(File archive, File folder);

    void runZip(String target, String[] selectedPaths);

    void runPaste(String destPath);

    void startIntent(Intent intent);

    void showDialog(DialogFragment dialog);

    void showFolderPicker(String tag);
}
