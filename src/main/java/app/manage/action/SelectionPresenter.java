/*
 * Turns bus events and action-mode taps into file operations for the selection screen. A
 * StringList event stores the selection as a list and as a path array, then opens or retitles the
 * action mode and closes it when the list is empty. Rank 1 or 2 closes the mode, and a Label event
 * saves an archive path and asks for an UNZIP folder. Copy, move, zip and unzip finish in
 * performAction(), which starts the job, ends the mode and posts Rank 2 and then Rank 1. Methods
 * that read selectedPaths need a StringList event first.
 */
package app.manage.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zentenex.album.R;

import app.data.Label;
import app.data.Rank;
import app.data.StringList;
import app.dialog.DeleteDialog;
import app.dialog.RenameDialog;
import app.pkg.util.ArchiveNames;
import app.pkg.util.SelectionHolder;
import app.pkg.util.bus.RxBus;
import app.tools.android.core.common.util.KeyValueStore;
import util.text.StringChecks;
import rx.subscriptions.CompositeSubscription;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectionPresenter {

    public SelectionView view;
    public String archivePath = "";
    public CompositeSubscription subscriptions;
    /**
     * Null until the first StringList event; selectedPaths mirrors it index for index.
     */
    public List<String> selectedList;
    public String[] selectedPaths;
    public Context context;

    public SelectionPresenter(Context context) {
        this.context = context;
        subscriptions = new CompositeSubscription();
        subscriptions.add(RxBus.Holder.INSTANCE.observe(StringList.class)
                        .subscribe(list -> {
                            selectedList = list.items;
                            selectedPaths = new String[selectedList.size()];
                            for (int i = 0; i < selectedPaths.length; i++)
                                selectedPaths[i] = selectedList.get(i);
                            view.startActionMode();
                            String text = context.getString(R.string._selected);
                            // The title is the count followed by the resource text, so 3 items
                            // give "3" plus that string.
                            view.setActionTitle(selectedList.size() + text);
                            // An empty list still opens and retitles the mode above before this
                            // closes it.
                            if (selectedList.size() == 0)
                                view.finishMode();
                        }, Throwable::printStackTrace)
        );

        subscriptions.add(RxBus.Holder.INSTANCE.observe(Rank.class)
                        .subscribe(event -> {
                            if (event.rank == 2 || event.rank == 1)
                                view.finishMode();
                        }, Throwable::printStackTrace)
        );

        subscriptions.add(RxBus.Holder.INSTANCE.observe(Label.class)
                        .subscribe(label -> {
                            // Kept as the archive to extract when the UNZIP pick comes back.
                            archivePath = label.label;
                            view.showFolderPicker("UNZIP");
                        }, Throwable::printStackTrace)
        );
    }

    void selectAll() {
        RxBus bus = RxBus.Holder.INSTANCE;
        // Rank 4 is not a value the Rank handler above acts on, so select-all leaves the mode
        // open.
        Rank event = new Rank(4);
        // The event is posted only when subject.hasObservers() returns true; otherwise it is dropped.
        if (bus.subject.hasObservers())
            bus.subject.onNext(event);
    }

    void startCopy() {
        // performAction() later passes only the destination to runPaste(). The paths go through
        // SelectionHolder here, and copy and move use separate setters.
        SelectionHolder.setSelection(selectedPaths);
        view.showFolderPicker("COPY");
    }

    void startMove() {
        SelectionHolder.setMoveSelection(selectedPaths);
        view.showFolderPicker("MOVE");
    }

    void startDelete() {
        // The paths go to DeleteDialog through a static field, which is assigned before the dialog
        // is created.
        DeleteDialog.paths = selectedPaths;
        DeleteDialog deleteDialog = new DeleteDialog();
        view.showDialog(deleteDialog);
    }

    void changeName() {
        // Takes the parent directory of the first path without its trailing separator.
        // "/sdcard/DCIM/a.jpg" is cut to "/sdcard/DCIM/" and then to "/sdcard/DCIM". "/a.jpg" is
        // cut to "/", which is kept because a one-character path is left whole.
        String path = selectedPaths[0];
        if (!StringChecks.isBlank(path)) {
            int i = path.lastIndexOf(File.separator);
            if (i == -1)
                path = "";
            else
                path = path.substring(0, i + 1);
        }

        if (path.length() == 1)
            path = path.substring(0);
        else
            path = path.substring(0, path.length() - 1);

        // The name comes from selectedList, for example "a.jpg"; the menu offers rename only for a
        // single selection.
        String fileName = new File(selectedList.get(0)).getName();
        RenameDialog.parentPath = path;
        RenameDialog.fileName = fileName;
        RenameDialog dialog = new RenameDialog();
        view.showDialog(dialog);

        RxBus bus = RxBus.Holder.INSTANCE;
        Rank event = new Rank(2);
        if (bus.subject.hasObservers())
            bus.subject.onNext(event);
    }

    void share() {
        ArrayList<Uri> files = new ArrayList<>(selectedPaths.length);
        for (String selectedPath : selectedPaths) {
            File file = new File(selectedPath);
            // Directories are skipped, so two files and a folder give two URIs. The authority must
            // match a FileProvider declared for this package, and getUriForFile throws if a file
            // lies outside that provider's configured paths.
            if (!file.isDirectory())
                files.add(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        view.startIntent(intent);

        RxBus bus = RxBus.Holder.INSTANCE;
        Rank event = new Rank(2);
        if (bus.subject.hasObservers())
            bus.subject.onNext(event);
    }

    void zip() {
        KeyValueStore.getRootPath();
        view.showFolderPicker("ZIP");
    }

    void performAction(String tag, File folder) {
        switch (tag) {
            case "ZIP":
                String currentTime = ArchiveNames.timestamp();
                String path = folder.getAbsolutePath();
                // For example, folder /sdcard/Backup and timestamp T give /sdcard/Backup/T.zip.
                String archiveName = path + File.separator + currentTime + ".zip";
                view.runZip(archiveName, selectedPaths);
                break;
            case "UNZIP":
                File archive = new File(archivePath);
                view.runUnzip(archive, folder);
                break;
            case "MOVE":
            case "COPY":
                // Move and copy share this branch; here they differ only in the SelectionHolder
                // setter that was called before the picker opened.
                view.runPaste(folder.getAbsolutePath());
                break;
        }
        // Runs for every tag, including one that matches no case, so finishMode() follows each
        // pick.
        view.finishMode();
        RxBus bus = RxBus.Holder.INSTANCE;
        Rank event = new Rank(2);
        if (bus.subject.hasObservers())
            bus.subject.onNext(event);
        if (bus.subject.hasObservers())
            bus.subject.onNext(new Rank(1));
    }

    void onDestroy() {
        // The view is dropped and the subscriptions are released, so later bus events no longer
        // reach this presenter; a second call skips the unsubscribe.
        view = null;
        if (subscriptions != null)
            subscriptions.unsubscribe();
        subscriptions = null;
    }
}
