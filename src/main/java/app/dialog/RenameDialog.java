package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.zentenex.album.R;

import app.data.Refresh;
import app.pkg.util.bus.RxBus;
import es.dmoral.toasty.Toasty;
import util.text.StringChecks;

import java.io.File;

/**
 * Asks for a new name of fileName inside parentPath and renames it; an empty or taken name is
 * refused.
 */
public class RenameDialog extends DialogFragment {
    public static String parentPath;
    public static String fileName;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(getActivity());
        input.setSingleLine();
        input.setText(fileName);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.fm_rename)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    File target = new File(parentPath, name);
                    if (StringChecks.isBlank(name) || target.exists() || !new File(parentPath, fileName).renameTo(target)) {
                        Toasty.error(getActivity(), getString(R.string.fm_rename_failed), Toast.LENGTH_SHORT, true).show();
                        return;
                    }
                    RxBus bus = RxBus.Holder.INSTANCE;
                    if (bus.subject.hasObservers())
                        bus.subject.onNext(new Refresh());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
