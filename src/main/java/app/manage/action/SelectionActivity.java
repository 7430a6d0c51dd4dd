/*
 * Runs the multi-select action bar for file lists. Selection events reach SelectionPresenter over
 * a bus, and the presenter calls back through the SelectionView methods here to open or retitle
 * the action mode, show dialogs and the folder picker, and start zip, unzip or paste jobs. Menu
 * taps go to presenter methods. Folder-picker results come back with the tag given when the picker
 * was shown, and that tag picks the operation. initViews() must run before anything touches
 * presenter, and onDestroy() releases the presenter's bus subscriptions.
 */
package app.manage.action;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;

import com.zentenex.album.R;

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;
import app.tools.android.core.common.util.KeyValueStore;
import app.task.ArchiveTask;
import app.task.PasteTask;
import app.task.FileOperationTask;
import ui.base.BaseThemedActivity;

import java.io.File;

/**
 * Hosts the multi-select screen. It is its own action-mode callback and the view its presenter
 * drives, and the picker's choice comes back through onFolderSelection().
 */
public abstract class SelectionActivity extends BaseThemedActivity
        implements ActionMode.Callback, SelectionView, FolderChooserDialog.FolderCallback {

    public ActionMode actionMode;
    public SelectionPresenter presenter;

    @Override
    public void initViews() {
        // The presenter's bus handlers call view methods, so view is set at once; setupViews()
        // runs afterwards so subclasses can already use the presenter.
        presenter = new SelectionPresenter(this);
        presenter.view = this;
        setupViews();

    }

    public abstract void setupViews();

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Also set here, so the field holds the mode as soon as the system creates it.
        actionMode = mode;
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The menu is rebuilt on each prepare, so a rename item removed for a multi-item selection
        // returns when the count drops back: 3 selected hides it, then 1 selected shows it again.
        menu.clear();
        getMenuInflater().inflate(R.menu.actionmode, menu);

        int size = (presenter.selectedList == null ? 0 : presenter.selectedList.size());
        if (size > 1)
            menu.removeItem(R.id.actionrename);

        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionall:
                presenter.selectAll();
                return true;
            case R.id.actioncopy:
                presenter.startCopy();
                return true;
            case R.id.actionmove:
                presenter.startMove();
                return true;
            case R.id.actiondelete:
                presenter.startDelete();
                return true;
            case R.id.actionrename:
                presenter.changeName();
                return true;
            case R.id.actionshare:
                presenter.share();
                return true;
            case R.id.actionzip:
                presenter.zip();
                return true;
        }
        // Unknown ids return false, so the tap is not treated as consumed.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Cleared so that the next startActionMode() opens a new mode instead of being skipped.
        actionMode = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showFolderPicker(String tag) {
        // The tag is read back in onFolderSelection() and chooses the ZIP, UNZIP, COPY or MOVE
        // branch in performAction().
        new FolderChooserDialog.Builder(this)
                .chooseButton(R.string.md_choose_label)
                .cancelButton(R.string.md_cancel_label)
                .initialPath(KeyValueStore.getRootPath())
                .tag(tag)
                .goUpLabel("Up")
                .show(this);
    }

    @Override
    public void startActionMode() {
        // Every selection event calls this; the null check keeps a single mode open and runs
        // requestAccess only when a mode starts.
        if (actionMode == null) {
            actionMode = startSupportActionMode(this);
            KeyValueStore.requestAccess(this, KeyValueStore.accessPath(this), 0);
        }
    }

    @Override
    public void finishMode() {
        // Finishing ends in onDestroyActionMode(), which sets the field back to null.
        if (actionMode != null)
            actionMode.finish();
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        dialog.show(getFragmentManager(), "DIALOG_TAG");
    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    @Override
    public void runUnzip(File archive, File folder) {
        // THREAD_POOL_EXECUTOR lets these tasks run in parallel instead of queueing behind other
        // AsyncTasks on the serial default executor.
        new FileOperationTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                archive, folder);
    }

    @Override
    public void runZip(String target, String[] selectedPaths) {
        new ArchiveTask(this, target).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                selectedPaths);
    }

    /**
     * Expects actionMode to be non-null; the presenter calls startActionMode() just before this.
     */
    @Override
    public void setActionTitle(String title) {
        actionMode.setTitle(title);
        // Prepares the menu again, so that rename goes once two or more are selected.
        actionMode.invalidate();
    }

    @Override
    public void runPaste(String path) {
        new PasteTask(this, path).start();
    }

    // FolderSelector Callback
    @Override
    public void onFolderSelection(@NonNull FolderChooserDialog dialog, @NonNull File folder) {
        String tag = dialog.getTag();
        // tag is the string that was passed to showFolderPicker().
        presenter.performAction(tag, folder);
    }
}
