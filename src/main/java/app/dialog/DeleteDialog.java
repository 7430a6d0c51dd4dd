package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.Toast;

import com.zentenex.album.R;

import app.data.Rank;
import app.data.Refresh;
import app.pkg.util.bus.RxBus;
import app.task.PasteTask;
import es.dmoral.toasty.Toasty;

import java.io.File;

/**
 * Asks before deleting paths, folders with their contents; then ends the selection and reloads.
 */
public class DeleteDialog extends DialogFragment {
    public static String[] paths;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.fm_delete_title)
                .setMessage(getString(R.string.fm_delete_confirm, paths.length))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int failed = 0;
                    for (String path : paths)
                        if (!PasteTask.delete(new File(path)))
                            failed++;
                    if (failed == 0)
                        Toasty.success(getActivity(), getString(R.string.fm_delete_done), Toast.LENGTH_SHORT, true).show();
                    else
                        Toasty.error(getActivity(), getString(R.string.fm_delete_failed, failed), Toast.LENGTH_SHORT, true).show();
                    RxBus bus = RxBus.Holder.INSTANCE;
                    if (bus.subject.hasObservers()) {
                        bus.subject.onNext(new Rank(2));
                        bus.subject.onNext(new Refresh());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
